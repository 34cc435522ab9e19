/*
 * Presenter for the multi-step backup flow that also navigates between steps and saves its state.
 */
package presenter;

import android.os.Bundle;

import base.BasePresenter;
import ui.BackupNavigator;
import ui.BackupView;

public interface BackupFlowPresenter extends BasePresenter<BackupView>, BackupNavigator {

  void saveState(Bundle outState);

  void setAccountKey(String accountKey);
}
