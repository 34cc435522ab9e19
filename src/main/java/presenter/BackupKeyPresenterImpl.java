/*
 * Gates the next action on three flags: a valid email, a matching confirmation and agreement. Each
 * input callback updates its flag, pushes field state to the view when one is attached, then
 * recomputes readiness in updateNextState. A restored or entered key is encoded with the key codec
 * and passed to the navigator for the QR step, and an encoding failure shows an error instead.
 */
package presenter;

import com.kin.ecosystem.recovery.exception.BackupException;

import base.BasePresenterImpl;
import events.BackupEvents;
import keystore.KeyCodec;
import ui.BackupKeyView;
import ui.BackupNavigator;

public class BackupKeyPresenterImpl extends BasePresenterImpl<BackupKeyView> implements
    BackupKeyPresenter {

  /**
   * All three flags start false, so next stays disabled until each one is set.
   */
  private boolean emailValid = false;
  private boolean emailsMatch = false;
  private boolean agreed = false;
  private final BackupNavigator view;
  private final KeyCodec keyCodec;
  private final BackupEvents analytics;

  public BackupKeyPresenterImpl(BackupEvents analytics, BackupNavigator view, KeyCodec keyCodec) {
    this.view = view;
    this.keyCodec = keyCodec;
    this.analytics = analytics;

    analytics.trackEvent(71000);
  }

  /**
   * Runs after every input change, so the next button follows the current flags.
   */
  private void updateNextState() {
    if (emailValid && emailsMatch && agreed) {
      enableContinue();
    } else {
      showNotReady();
    }
  }

  /**
   * An empty field resets the confirm state and clears emailsMatch, so an earlier match no longer
   * counts.
   */
  private void checkEmailMatch(String email, String confirm) {
    if (email.isEmpty() || confirm.isEmpty()) {
      emailsMatch = false;
      BackupKeyView boundView = attachedView;
      if (boundView != null) {
        boundView.resetConfirmState();
      }
    } else {
      if (email.equals(confirm)) {
        emailsMatch = true;
        BackupKeyView boundView = attachedView;
        if (boundView != null) {
          boundView.setConfirmMatch(true);
          attachedView.onConfirmMatched();
        }
      } else {
        emailsMatch = false;
        BackupKeyView boundView = attachedView;
        if (boundView != null) {
          boundView.setConfirmMatch(false);
        }
      }
    }
  }

  private void showNotReady() {
    BackupKeyView boundView = attachedView;
    if (boundView != null) {
      boundView.disableNext();
    }
  }

  private void enableContinue() {
    BackupKeyView boundView = attachedView;
    if (boundView != null) {
      boundView.enableNext();
    }
  }

  @Override
  public void setAgreed(boolean agreed) {
    this.agreed = agreed;
    updateNextState();
  }

  @Override
  public void onKeyRestored(String key) {
    submitBackupKey(key);
  }

  @Override
  public void onKeyEntered(String key) {
    analytics.trackEvent(71002);
    submitBackupKey(key);
  }

  @Override
  public void onEmailAndConfirmChanged(String email, String confirm) {
    // Email validity is judged by keyCodec.isValid, and a valid email still needs a matching
    // confirmation; the flags update even with no view attached.
    if (keyCodec.isValid(email)) {
      emailValid = true;

      BackupKeyView boundView = attachedView;
      if (boundView != null) {
        boundView.setEmailValid(true);
      }
      checkEmailMatch(email, confirm);
    } else {
      emailValid = false;

      // An empty email clears both field states but skips checkEmailMatch, so emailsMatch keeps
      // its value; next stays disabled because emailValid is false.
      if (email.isEmpty()) {
        BackupKeyView boundView = attachedView;
        if (boundView != null) {
          boundView.resetEmailState();
          attachedView.resetConfirmState();
        }
      } else {
        BackupKeyView boundView = attachedView;
        if (boundView != null) {
          boundView.setEmailValid(false);
        }
        checkEmailMatch(email, confirm);
      }
    }
    updateNextState();
  }

  @Override
  public void onEmailMatchChecked(final String email, String confirm) {
    checkEmailMatch(email, confirm);
    updateNextState();
  }

  /**
   * Encoding happens before navigation, so the QR step only receives an encoded key; a
   * BackupException keeps the user on this step with an error.
   */
  private void submitBackupKey(String key) {
    try {
      final String encoded = keyCodec.encodeKey(key);
      view.goToQrStep(encoded);
    } catch (BackupException e) {
      BackupKeyView boundView = attachedView;
      if (boundView != null) {
        boundView.showBackupError();
      }
    }
  }
}
