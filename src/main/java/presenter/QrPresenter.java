/*
 * Presenter for the QR step: shows the generated code, emails it and confirms completion.
 */
package presenter;

import android.os.Bundle;

import base.BasePresenter;
import ui.QrView;

public interface QrPresenter extends BasePresenter<QrView> {

  void onEmailClicked();

  void onConfirmed(boolean causedByEmail);

  void saveState(Bundle outState);

  void showQrError();
}
