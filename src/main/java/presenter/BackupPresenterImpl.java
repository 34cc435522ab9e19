/*
 * Reports an event when created. On cancel it reports another event and, if a view is attached,
 * moves the flow to the key step.
 */
package presenter;

import base.BasePresenterImpl;
import base.BaseView;
import events.BackupEvents;
import ui.BackupNavigator;

public class BackupPresenterImpl extends BasePresenterImpl<BaseView> implements
    BackupPresenter {

  private final BackupNavigator view;
  private final BackupEvents analytics;

  public BackupPresenterImpl(BackupEvents analytics, BackupNavigator view) {
    this.view = view;
    this.analytics = analytics;

    analytics.trackEvent(70000);
  }

  @Override
  public void onCancelClicked() {
    analytics.trackEvent(70002);
    if (attachedView != null) {
      view.goToKeyStep();
    }
  }
}
