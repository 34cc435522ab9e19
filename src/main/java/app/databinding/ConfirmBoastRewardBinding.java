/*
 * Exposes the views of the boast reward confirmation screen, along with one bindable
 * BoastRewardViewModel. The views include a group of three nested radio buttons, an agreement
 * checkbox and an included toolbar binding. The static inflate methods inflate the
 * activity_confirm_boast_reward layout through ViewDataBinding and cast the result to this type,
 * so a concrete subclass must exist for that layout. Callers then pass a model to setViewModel,
 * which the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup;
import com.jbvincey.nestedradiobutton.NestedRadioButton;
import com.teldabex.app.R;

import reward.BoastRewardViewModel;

public abstract class ConfirmBoastRewardBinding extends ViewDataBinding {

  @NonNull
  public final TextView amountText;

  @NonNull
  public final NestedRadioButton firstRadioButton;

  @NonNull
  public final NestedRadioButton secondRadioButton;

  @NonNull
  public final NestedRadioButton thirdRadioButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final CardView optionsCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedConstraintRadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView summaryCard;

  /**
   * Current model for the layout. It is protected so the subclass's setViewModel can store it, and
   * it may be null because that setter accepts null.
   */
  @Bindable
  protected BoastRewardViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name. The binding component,
   * the root and the count of observed local fields go to ViewDataBinding.
   */
  protected ConfirmBoastRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, NestedRadioButton firstRadioButton, NestedRadioButton secondRadioButton,
      NestedRadioButton thirdRadioButton, CheckBox agreeCheckBox, TextView descriptionText,
      TextView detailText, TextView durationText, Button confirmButton, TextView infoText,
      CardView optionsCard, ImageView iconImage, NestedConstraintRadioGroup radioGroup,
      ScrollView scrollView, ToolbarBinding toolbar, TextView titleText, CardView summaryCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.agreeCheckBox = agreeCheckBox;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.durationText = durationText;
    this.confirmButton = confirmButton;
    this.infoText = infoText;
    this.optionsCard = optionsCard;
    this.iconImage = iconImage;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.summaryCard = summaryCard;
  }

  public abstract void setViewModel(@Nullable BoastRewardViewModel viewModel);

  @NonNull
  public static ConfirmBoastRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component, so callers need only the
    // inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBoastRewardBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself, for example with setContentView.
    return (ConfirmBoastRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_confirm_boast_reward, null, false, _bindingComponent);
  }
}
