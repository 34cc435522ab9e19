/*
 * Presenter for the key step: tracks email validity, confirmation match and agreement, and submits
 * the account key for encoding.
 */
package presenter;

import base.BasePresenter;
import ui.BackupKeyView;

public interface BackupKeyPresenter extends BasePresenter<BackupKeyView> {

  void setAgreed(boolean agreed);

  void onKeyRestored(String accountKey);

  void onKeyEntered(String accountKey);

  void onEmailAndConfirmChanged(String email, String confirm);

  void onEmailMatchChecked(String email, String confirm);
}
