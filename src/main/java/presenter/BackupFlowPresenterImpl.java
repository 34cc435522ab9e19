/*
 * Drives the backup flow through numbered steps: 0 welcome, 1 key entry, 2 QR, 3 done, 4 close.
 * The step and the account key are saved in a Bundle, and attaching a view replays the saved step
 * so the screen is rebuilt where the flow left off. Child screens navigate through goToStep. A
 * back press closes the flow from the done step and otherwise moves one step back.
 */
package presenter;

import android.os.Bundle;

import base.BasePresenterImpl;
import base.BaseView;
import events.BackupEvents;
import ui.BackupView;

public class BackupFlowPresenterImpl extends BasePresenterImpl<BackupView> implements
    BackupFlowPresenter {

  private static final String KEY_BACKUP_STEP = "kinrecovery_backup_step";
  private static final String KEY_BACKUP_ACCOUNT_KEY = "kinrecovery_backup_account_key";

  /**
   * Set once a QR screen is shown for a key; after that, backing out of the key step no longer
   * reports a cancellation.
   */
  private boolean keySubmitted = false;
  private int step;
  private String accountKey;
  private final BackupEvents analytics;

  public BackupFlowPresenterImpl(BackupEvents analytics, Bundle savedInstanceState) {
    this.analytics = analytics;
    step = readStep(savedInstanceState);
    accountKey = readAccountKey(savedInstanceState);
  }

  private int readStep(Bundle savedInstanceState) {
    return savedInstanceState != null ? savedInstanceState.getInt(KEY_BACKUP_STEP, 0) : 0;
  }

  private String readAccountKey(Bundle savedInstanceState) {
    return savedInstanceState != null
        ? savedInstanceState.getString(KEY_BACKUP_ACCOUNT_KEY) : null;
  }

  private void trackStep(int currentStep) {
    switch (currentStep) {
      case 0:
        analytics.trackEvent(70001);
        break;
      case 1:
        analytics.trackEvent(71001);
        break;
      case 2:
        analytics.trackEvent(72001);
        break;
    }
  }

  private void goToStep(int newStep) {
    BaseView boundView = attachedView;
    // With no view attached the step stays unchanged, so a request made while detached is dropped
    // rather than replayed on attach.
    if (boundView == null) {
      return;
    }
    step = newStep;

    switch (step) {
      case 0: {
        ((BackupView) boundView).showWelcomeScreen();
        break;
      }
      case 1: {
        ((BackupView) boundView).showKeyScreen();
        break;
      }
      case 2: {
        // Reaching the QR step without a key shows an error and closes the flow.
        if (accountKey != null) {
          ((BackupView) boundView).showQrScreen(accountKey);
          keySubmitted = true;
          analytics.trackKeyCreated();
        } else {
          ((BackupView) boundView).showNoKeyError();
          attachedView.close();
        }
        break;
      }
      case 3: {
        ((BackupView) boundView).showDoneScreen();
        break;
      }
      case 4: {
        ((BackupView) boundView).close();
      }
    }
  }

  // region BackupFlowPresenter

  @Override
  public void onAttach(BackupView boundView) {
    super.onAttach(boundView);
    goToStep(step);
  }

  @Override
  public void goToKeyStep() {
    goToStep(1);
  }

  @Override
  public void goToQrStep(String accountKeyEntered) {
    accountKey = accountKeyEntered;
    goToStep(2);
  }

  @Override
  public void goToDoneStep() {
    goToStep(3);
  }

  @Override
  public void saveState(Bundle outState) {
    outState.putInt(KEY_BACKUP_STEP, step);
    outState.putString(KEY_BACKUP_ACCOUNT_KEY, accountKey);
  }

  @Override
  public void setAccountKey(String accountKey) {
    this.accountKey = accountKey;
  }

  @Override
  public void onBackClicked() {
    trackStep(step);
    // From the done step a back press closes the flow; on other steps the stored step is
    // decremented to keep pace with the view's own back navigation.
    if (step == 3) {
      goToStep(4);
    } else {
      if (attachedView != null) {
        if (!keySubmitted && step == 1) {
          analytics.trackKeyCanceled();
        }
        step--;
        attachedView.navigateBack();
      }
    }
  }
}
