/*
 * Presenter for the backup intro screen, handling its cancel action.
 */
package presenter;

import base.BasePresenter;
import base.BaseView;

public interface BackupPresenter extends BasePresenter<BaseView> {

  void onCancelClicked();
}
