/*
 * Declares the views of a currency transfer form: two CurrencyEditText amount fields with from and
 * to DropdownSelectors and a swap icon, rate, fee and total texts, and a summary card. It also has
 * note and address inputs, each with a layout, an error text and a card, plus a progress frame, a
 * scroll container, a powered-by view and an included toolbar binding. A nullable SellViewModel is
 * written only through the abstract setExchangeRate and read back with getExchangeRate. There are
 * no inflate helpers, and the class is abstract, so instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.p2p.order.SellViewModel;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldabex.teldabex.views.DropdownSelector;
import com.teldabex.teldabex.views.PoweredBy;

public abstract class TransferFormBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout progressFrame;

  /**
   * amountInput and convertedInput are both CurrencyEditText, so they are told apart only by field
   * name, not by type.
   */
  @NonNull
  public final CurrencyEditText amountInput;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final CardView amountCard;

  @NonNull
  public final CurrencyEditText convertedInput;

  @NonNull
  public final TextView convertedLabel;

  @NonNull
  public final CardView convertedCard;

  @NonNull
  public final DropdownSelector fromCurrencySelector;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView summaryValue;

  @NonNull
  public final TextView summaryAmount;

  @NonNull
  public final TextView summaryFee;

  @NonNull
  public final TextView summaryTotal;

  @NonNull
  public final TextView summaryNote;

  /**
   * Paired with fromCurrencySelector; both have the same type, so mixing them up compiles without
   * error.
   */
  @NonNull
  public final DropdownSelector toCurrencySelector;

  @NonNull
  public final ImageView swapIcon;

  /**
   * noteInput, noteLayout, noteError and noteCard form one group, and the four address fields at
   * the end follow the same shape.
   */
  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextView noteError;

  @NonNull
  public final CardView noteCard;

  @NonNull
  public final PoweredBy poweredByView;

  @NonNull
  public final TextView poweredLabel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ScrollView formScroll;

  /**
   * Binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextView addressError;

  @NonNull
  public final CardView addressCard;

  /**
   * Read by getExchangeRate; nothing in this class assigns it, so it stays null until a subclass
   * does.
   */
  protected SellViewModel exchangeRate;

  protected TransferFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressFrame, CurrencyEditText amountInput, TextView amountLabel,
      CardView amountCard, CurrencyEditText convertedInput, TextView convertedLabel,
      CardView convertedCard, DropdownSelector fromCurrencySelector, TextView rateText,
      TextView feeText, TextView totalText, Button submitButton, TextView hintText,
      CardView summaryCard, TextView summaryTitle, TextView summaryValue, TextView summaryAmount,
      TextView summaryFee, TextView summaryTotal, TextView summaryNote,
      DropdownSelector toCurrencySelector, ImageView swapIcon, TextInputEditText noteInput,
      TextInputLayout noteLayout, TextView noteError, CardView noteCard, PoweredBy poweredByView,
      TextView poweredLabel, ImageView logoImage, ScrollView formScroll,
      ToolbarBinding toolbarBinding, TextInputEditText addressInput, TextInputLayout addressLayout,
      TextView addressError, CardView addressCard) {
    // Arguments must arrive in exactly this order. Fifteen are TextViews and five CardViews, with
    // pairs of CurrencyEditText, DropdownSelector, TextInputEditText and TextInputLayout, so a
    // swap within a type still compiles. Each argument is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressFrame = progressFrame;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.amountCard = amountCard;
    this.convertedInput = convertedInput;
    this.convertedLabel = convertedLabel;
    this.convertedCard = convertedCard;
    this.fromCurrencySelector = fromCurrencySelector;
    this.rateText = rateText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.summaryCard = summaryCard;
    this.summaryTitle = summaryTitle;
    this.summaryValue = summaryValue;
    this.summaryAmount = summaryAmount;
    this.summaryFee = summaryFee;
    this.summaryTotal = summaryTotal;
    this.summaryNote = summaryNote;
    this.toCurrencySelector = toCurrencySelector;
    this.swapIcon = swapIcon;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.noteError = noteError;
    this.noteCard = noteCard;
    this.poweredByView = poweredByView;
    this.poweredLabel = poweredLabel;
    this.logoImage = logoImage;
    this.formScroll = formScroll;
    this.toolbarBinding = toolbarBinding;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.addressError = addressError;
    this.addressCard = addressCard;
  }

  @Nullable
  public SellViewModel getExchangeRate() {
    // Returns the current field value, which is null before any model has been stored.
    return exchangeRate;
  }

  /**
   * Accepts null; how the model reaches the views is left to the subclass.
   */
  public abstract void setExchangeRate(@Nullable SellViewModel exchangeRate);
}
