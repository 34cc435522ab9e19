/*
 * Abstract data-binding holder for the generic staking info dialog layout. Static inflate methods
 * build it through ViewDataBinding's internal inflation. The constructor keeps references to the
 * logo, confirm button, texts, loading animation, root layout and close icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public abstract class StakingInfoDialogBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final Button confirmButton;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView stakeAmountText;

  public final TextView rewardText;

  public final LottieAnimationView loadingAnimation;

  public final ConstraintLayout rootLayout;

  public final ImageView closeIcon;

  /**
   * Only assigns the fields; the binding component, root and observer slot count go straight to
   * ViewDataBinding.
   */
  protected StakingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView logoImage, Button confirmButton, TextView titleText,
                                     TextView messageText, TextView stakeAmountText,
                                     TextView rewardText, LottieAnimationView loadingAnimation,
                                     ConstraintLayout rootLayout, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.stakeAmountText = stakeAmountText;
    this.rewardText = rewardText;
    this.loadingAnimation = loadingAnimation;
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so any globally
   * set component is applied. When attachToRoot is true the inflated view is added to root, and
   * root may be null.
   */
  @NonNull
  public static StakingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_generic_staking_info through inflateInternal and returns the binding
   * typed to this class; component may be null.
   */
  @NonNull
  @Deprecated
  public static StakingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StakingInfoDialogBinding>inflateInternal(inflater, R.layout.dialog_generic_staking_info, root, attachToRoot, component);
  }
}
