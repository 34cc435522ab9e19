/*
 * Holds the views of a KYC welcome screen: back, next and skip buttons, two linear layouts, five
 * guidelines, five step icons and seven text views. The one bound variable, a boxed kycStatus
 * Boolean, is read through getKycStatus and set only through the abstract setKycStatus. Instances
 * come from inflate using R.layout.activity_welome_kyc, detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class WelcomeKycBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setKycStatus stores a value; getKycStatus then returns null, which
   * differs from false.
   */
  protected Boolean mKycStatus;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button nextButton;

  /**
   * The five guidelines are kept as fields although they draw nothing; they only serve as anchors
   * for other views.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView stepIcon1;

  @NonNull
  public final ImageView stepIcon2;

  @NonNull
  public final ImageView stepIcon3;

  @NonNull
  public final ImageView stepIcon4;

  @NonNull
  public final ImageView stepIcon5;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * All 22 views are passed positionally, so this order decides which view each field holds.
   */
  protected WelcomeKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, LinearLayout contentLayout, Button nextButton,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineMiddle,
      Guideline guidelineEnd, Guideline guidelineBottom, ImageView stepIcon1, ImageView stepIcon2,
      ImageView stepIcon3, ImageView stepIcon4, ImageView stepIcon5, Button skipButton,
      LinearLayout buttonBar, TextView titleText, TextView subtitleText, TextView labelText,
      TextView valueText, TextView hintText, TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.stepIcon1 = stepIcon1;
    this.stepIcon2 = stepIcon2;
    this.stepIcon3 = stepIcon3;
    this.stepIcon4 = stepIcon4;
    this.stepIcon5 = stepIcon5;
    this.skipButton = skipButton;
    this.buttonBar = buttonBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void setKycStatus(@Nullable Boolean kycStatus);

  @Nullable
  public Boolean getKycStatus() {
    // Returns the stored field as is, so callers must allow for null.
    return mKycStatus;
  }

  @NonNull
  public static WelcomeKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root; the cast relies on
    // inflateInternal creating the binding registered for this layout.
    return (WelcomeKycBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welome_kyc, null, false, component);
  }
}
