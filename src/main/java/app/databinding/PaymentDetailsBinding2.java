/*
 * Declares the views of the activity_payment_details layout, including a nested ToolbarBinding,
 * and offers static inflate methods that build the binding from that layout resource. The
 * constructor stores the twenty-four references it receives in parameter order. Subclasses
 * implement setPaymentDetails, and getPaymentDetails returns mPaymentDetails as stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import app.belvotia.BelvoTiaViewModel;

/**
 * Holds the views of the payment details layout and its paymentDetails variable, which is a
 * BelvoTiaViewModel.
 */
public abstract class PaymentDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final Button backToCardsBtn;

  @NonNull
  public final ConstraintLayout bankDetailsLayout;

  @NonNull
  public final ConstraintLayout cardDetailsLayout;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView bankNameValue;

  @NonNull
  public final TextView billedTo;

  @NonNull
  public final Button confirmCashoutBtn;

  @NonNull
  public final ImageView currencyNameValueLogo;

  @NonNull
  public final TextView currencyNameValue;

  @NonNull
  public final ImageView paybackCheckIcon;

  @NonNull
  public final ImageView paymentMethod;

  @NonNull
  public final ImageView receiverUserValueLogo;

  @NonNull
  public final ConstraintLayout receiverDetails;

  @NonNull
  public final TextView receiverOtherNames;

  @NonNull
  public final TextView receiverPhone;

  @NonNull
  public final TextView receiverSurname;

  @NonNull
  public final TextView receivingAmountValue;

  @NonNull
  public final TextView sendingAmountValue;

  /**
   * A nested binding rather than a View, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout transactionsLayout;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView transactionTitle;

  @NonNull
  public final TextView transactionValue;

  @NonNull
  public final TextView footerText;

  /**
   * getPaymentDetails reads this field; nothing in this class writes it.
   */
  protected BelvoTiaViewModel mPaymentDetails;

  protected PaymentDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button backToCardsBtn, ConstraintLayout bankDetailsLayout,
      ConstraintLayout cardDetailsLayout, TextView bankNameTitle, TextView bankNameValue,
      TextView billedTo, Button confirmCashoutBtn, ImageView currencyNameValueLogo,
      TextView currencyNameValue, ImageView paybackCheckIcon, ImageView paymentMethod,
      ImageView receiverUserValueLogo, ConstraintLayout receiverDetails,
      TextView receiverOtherNames, TextView receiverPhone, TextView receiverSurname,
      TextView receivingAmountValue, TextView sendingAmountValue, ToolbarBinding toolbar,
      ConstraintLayout transactionsLayout, TextView transactionId, TextView transactionTitle,
      TextView transactionValue, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToCardsBtn = backToCardsBtn;
    this.bankDetailsLayout = bankDetailsLayout;
    this.cardDetailsLayout = cardDetailsLayout;
    this.bankNameTitle = bankNameTitle;
    this.bankNameValue = bankNameValue;
    this.billedTo = billedTo;
    this.confirmCashoutBtn = confirmCashoutBtn;
    this.currencyNameValueLogo = currencyNameValueLogo;
    this.currencyNameValue = currencyNameValue;
    this.paybackCheckIcon = paybackCheckIcon;
    this.paymentMethod = paymentMethod;
    this.receiverUserValueLogo = receiverUserValueLogo;
    this.receiverDetails = receiverDetails;
    this.receiverOtherNames = receiverOtherNames;
    this.receiverPhone = receiverPhone;
    this.receiverSurname = receiverSurname;
    this.receivingAmountValue = receivingAmountValue;
    this.sendingAmountValue = sendingAmountValue;
    this.toolbar = toolbar;
    this.transactionsLayout = transactionsLayout;
    this.transactionId = transactionId;
    this.transactionTitle = transactionTitle;
    this.transactionValue = transactionValue;
    this.footerText = footerText;
  }

  public abstract void setPaymentDetails(@Nullable BelvoTiaViewModel paymentDetails);

  @Nullable
  public BelvoTiaViewModel getPaymentDetails() {
    // Returns the field directly, so the result is null while no view model has been stored.
    return mPaymentDetails;
  }

  @NonNull
  public static PaymentDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is in no view
    // hierarchy until the caller adds it.
    return ViewDataBinding.<PaymentDetailsBinding2>inflateInternal(inflater, R.layout.activity_payment_details, null, false, component);
  }
}
