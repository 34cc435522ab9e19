/*
 * Holds final references to the views of a layout with four nested radio fee options, a custom fee
 * input, check boxes, cards, footer texts and a stake button, plus two included layout bindings.
 * Variable handling is left to a subclass. A subclass maps the layout, passes every view to the
 * protected constructor and implements setFeeOptions, and mFeeOptions is the StakingViewModel
 * field available to that subclass's binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup;
import com.jbvincey.nestedradiobutton.NestedRadioButton;

import app.viewmodel2.StakingViewModel;

public abstract class FeeSettingsBinding extends ViewDataBinding {

  /**
   * Each option has its own Value and Time text views below, kept in separate fields rather than
   * an array, so adding an option means a new field and a new constructor parameter.
   */
  public final NestedRadioButton feeOptionOne;

  public final NestedRadioButton feeOptionTwo;

  public final NestedRadioButton feeOptionThree;

  public final NestedRadioButton feeOptionFour;

  public final CheckBox autoFeeCheck;

  public final TextView feeTitleText;

  public final TextView feeSubtitleText;

  public final TextView feeOptionOneValue;

  public final TextView feeOptionTwoValue;

  public final TextView feeOptionThreeValue;

  public final TextView feeOptionFourValue;

  public final TextView feeOptionOneTime;

  public final TextView feeOptionTwoTime;

  public final TextView feeOptionThreeTime;

  public final TextView feeOptionFourTime;

  public final TextView autoFeeLabel;

  /**
   * customFeeRadio and defaultFeeRadio are plain RadioButtons, typed apart from the four nested
   * options.
   */
  public final RadioButton customFeeRadio;

  public final TextView customFeeLabel;

  /**
   * A NestedConstraintRadioGroup, typed apart from feeTypeGroup, which is a standard RadioGroup.
   */
  public final NestedConstraintRadioGroup optionsGroup;

  public final RadioButton defaultFeeRadio;

  public final CheckBox confirmCheck;

  public final CardView optionsCard;

  /**
   * The binding of an included layout, not a view; its root view is reached through getRoot().
   */
  public final AnimationBinding loaderBinding;

  public final ScrollView scrollView;

  public final Button stakeButton;

  /**
   * A CurrencyEditText from a currency input library, typed apart from a plain EditText.
   */
  public final CurrencyEditText customFeeInput;

  public final TextView customFeeError;

  public final ImageView feeIcon;

  public final RadioGroup feeTypeGroup;

  /**
   * Another included layout binding, like loaderBinding.
   */
  public final ToolbarBinding toolbarBinding;

  public final TextView footerText;

  public final TextView footerNote;

  public final ImageView infoIcon;

  public final CardView footerCard;

  /**
   * Never assigned in this class; a subclass's setFeeOptions is where it can be set.
   */
  protected StakingViewModel mFeeOptions;

  /**
   * Views are assigned in parameter order with no null checks, so a subclass must pass them in
   * exactly this order. Two views of the same type swapped here would still compile and bind the
   * wrong view.
   */
  protected FeeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRadioButton feeOptionOne, NestedRadioButton feeOptionTwo,
      NestedRadioButton feeOptionThree, NestedRadioButton feeOptionFour, CheckBox autoFeeCheck,
      TextView feeTitleText, TextView feeSubtitleText, TextView feeOptionOneValue,
      TextView feeOptionTwoValue, TextView feeOptionThreeValue, TextView feeOptionFourValue,
      TextView feeOptionOneTime, TextView feeOptionTwoTime, TextView feeOptionThreeTime,
      TextView feeOptionFourTime, TextView autoFeeLabel, RadioButton customFeeRadio,
      TextView customFeeLabel, NestedConstraintRadioGroup optionsGroup,
      RadioButton defaultFeeRadio, CheckBox confirmCheck, CardView optionsCard,
      AnimationBinding loaderBinding, ScrollView scrollView, Button stakeButton,
      CurrencyEditText customFeeInput, TextView customFeeError, ImageView feeIcon,
      RadioGroup feeTypeGroup, ToolbarBinding toolbarBinding, TextView footerText,
      TextView footerNote, ImageView infoIcon, CardView footerCard) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.feeOptionOne = feeOptionOne;
    this.feeOptionTwo = feeOptionTwo;
    this.feeOptionThree = feeOptionThree;
    this.feeOptionFour = feeOptionFour;
    this.autoFeeCheck = autoFeeCheck;
    this.feeTitleText = feeTitleText;
    this.feeSubtitleText = feeSubtitleText;
    this.feeOptionOneValue = feeOptionOneValue;
    this.feeOptionTwoValue = feeOptionTwoValue;
    this.feeOptionThreeValue = feeOptionThreeValue;
    this.feeOptionFourValue = feeOptionFourValue;
    this.feeOptionOneTime = feeOptionOneTime;
    this.feeOptionTwoTime = feeOptionTwoTime;
    this.feeOptionThreeTime = feeOptionThreeTime;
    this.feeOptionFourTime = feeOptionFourTime;
    this.autoFeeLabel = autoFeeLabel;
    this.customFeeRadio = customFeeRadio;
    this.customFeeLabel = customFeeLabel;
    this.optionsGroup = optionsGroup;
    this.defaultFeeRadio = defaultFeeRadio;
    this.confirmCheck = confirmCheck;
    this.optionsCard = optionsCard;
    this.loaderBinding = loaderBinding;
    this.scrollView = scrollView;
    this.stakeButton = stakeButton;
    this.customFeeInput = customFeeInput;
    this.customFeeError = customFeeError;
    this.feeIcon = feeIcon;
    this.feeTypeGroup = feeTypeGroup;
    this.toolbarBinding = toolbarBinding;
    this.footerText = footerText;
    this.footerNote = footerNote;
    this.infoIcon = infoIcon;
    this.footerCard = footerCard;
  }

  /**
   * Abstract, so each concrete binding decides how a new model marks its dirty flags and requests
   * a rebind.
   */
  public abstract void setFeeOptions(StakingViewModel feeOptions);
}
