/*
 * Generates the QR image for the account key once, at construction, and shows the image or an
 * error each time a view attaches. Emailing sends the image and asks for confirmation, and a
 * confirmation caused by the email moves the flow to the done step. Whether email was clicked is
 * saved in a Bundle, so the confirmation reappears after recreation.
 */
package presenter;

import android.net.Uri;
import android.os.Bundle;

import com.kin.ecosystem.recovery.qr.QRBarcodeGenerator;

import base.BasePresenterImpl;
import events.BackupEvents;
import ui.BackupNavigator;
import ui.QrView;

public class QrPresenterImpl extends BasePresenterImpl<QrView> implements
    QrPresenter {

  private static final String KEY_EMAIL_CLICKED = "is_send_email_clicked";

  private Uri qrUri;
  private final BackupNavigator view;
  /**
   * Set when generation throws, which leaves qrUri null.
   */
  private boolean qrFailed = false;
  private final QRBarcodeGenerator qrGenerator;
  private final BackupEvents analytics;
  private boolean emailClicked;

  public QrPresenterImpl(BackupEvents analytics,
      BackupNavigator view, QRBarcodeGenerator qrGenerator,
      String accountKey, Bundle savedInstanceState) {
    this.view = view;
    this.qrGenerator = qrGenerator;
    this.analytics = analytics;
    emailClicked = readEmailClicked(savedInstanceState);

    analytics.trackEvent(72000);

    generateQr(accountKey);
  }

  private void generateQr(String accountKey) {
    try {
      qrUri = qrGenerator.generate(accountKey);
    } catch (QRBarcodeGenerator.QRBarcodeGeneratorException e) {
      qrFailed = true;
    }
  }

  private void showQr() {
    QrView boundView = attachedView;
    if (boundView != null) {
      boundView.setQrImage(qrUri);
    }
  }

  @Override
  public void onAttach(QrView boundView) {
    super.onAttach(boundView);
    if (qrFailed) {
      showQrError();
    } else {
      showQr();
    }
    // Restores the pending confirmation prompt after recreation.
    if (emailClicked && boundView != null) {
      boundView.showConfirmation();
    }
  }

  @Override
  public void showQrError() {
    QrView boundView = attachedView;
    if (boundView != null) {
      boundView.showQrGenerationError();
    }
  }


  @Override
  public void onEmailClicked() {
    analytics.trackEvent(72002);
    emailClicked = true;
    // The click is still recorded when no image exists, but nothing is sent.
    if (qrUri == null) {
      return;
    }
    QrView boundView = attachedView;
    if (boundView != null) {
      boundView.sendQrByEmail(qrUri);
      attachedView.showConfirmation();
    }
  }

  @Override
  public void onConfirmed(boolean causedByEmail) {
    // Confirmations not caused by email are ignored.
    if (causedByEmail) {
      analytics.trackEvent(72003);
      view.goToDoneStep();
    }
  }

  private boolean readEmailClicked(Bundle savedInstanceState) {
    return savedInstanceState != null
        && savedInstanceState.getBoolean(KEY_EMAIL_CLICKED);
  }

  @Override
  public void saveState(Bundle outState) {
    // Only the email flag is saved; the next instance regenerates the image from the key in its
    // constructor.
    outState.putBoolean(KEY_EMAIL_CLICKED, emailClicked);
  }
}
