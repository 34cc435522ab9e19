/*
 * Exposes the views of a payment details screen as public final fields and holds a
 * PendingOrderViewModel2 as its binding variable. A subclass constructs it with views taken from
 * the inflated layout and implements setPaymentInfo. Callers reach the views directly through
 * these fields, and they read the model back through getPaymentInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.teldabex.views.PoweredBy;

import app.p2p.order.PendingOrderViewModel2;

public abstract class PaymentDetailsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView labelText;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView referenceText;

  public final TextView providerText;

  public final TextView phoneText;

  public final TextView whatsappText;

  public final PoweredBy poweredBy;

  public final SpinKitView loadingView;

  public final TextView detailOneText;

  public final TextView detailTwoText;

  public final TextView detailThreeText;

  public final TextView detailFourText;

  public final TextView detailFiveText;

  public final TextView detailSixText;

  public final ImageView iconImage;

  public final TextView footerText;

  public final TextView footerCaptionText;

  public final TextView noteText;

  public final TextView helpText;

  public final TextView actionText;

  /**
   * This is the binding variable that getPaymentInfo returns. This class never assigns it, so it
   * stays null until it is set from outside this class.
   */
  protected PendingOrderViewModel2 paymentInfo;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the views
   * in exactly this order. Many of them are TextViews, so a swapped pair still compiles and binds
   * the wrong view.
   */
  protected PaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView amountText, TextView labelText,
      Button primaryButton, Button secondaryButton, Button tertiaryButton, TextView statusText,
      TextView dateText, TextView referenceText, TextView providerText, TextView phoneText,
      TextView whatsappText, PoweredBy poweredBy, SpinKitView loadingView, TextView detailOneText,
      TextView detailTwoText, TextView detailThreeText, TextView detailFourText,
      TextView detailFiveText, TextView detailSixText, ImageView iconImage, TextView footerText,
      TextView footerCaptionText, TextView noteText, TextView helpText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.labelText = labelText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.statusText = statusText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.providerText = providerText;
    this.phoneText = phoneText;
    this.whatsappText = whatsappText;
    this.poweredBy = poweredBy;
    this.loadingView = loadingView;
    this.detailOneText = detailOneText;
    this.detailTwoText = detailTwoText;
    this.detailThreeText = detailThreeText;
    this.detailFourText = detailFourText;
    this.detailFiveText = detailFiveText;
    this.detailSixText = detailSixText;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.footerCaptionText = footerCaptionText;
    this.noteText = noteText;
    this.helpText = helpText;
    this.actionText = actionText;
  }

  /**
   * Each concrete subclass decides how a new model reaches the views; this class only declares the
   * entry point.
   */
  public abstract void setPaymentInfo(PendingOrderViewModel2 paymentInfo);

  /**
   * Returns the field as it stands, which is null until it is assigned.
   */
  public PendingOrderViewModel2 getPaymentInfo() {
    return paymentInfo;
  }
}
