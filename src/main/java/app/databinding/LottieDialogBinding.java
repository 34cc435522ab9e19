/*
 * Abstract data-binding holder for a dialog layout with two buttons, message and subtitle texts,
 * an icon, a close icon and an animation view. It declares no bindable variables, so subclasses
 * supply any update logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The views arrive already resolved from the layout in the order listed here, and the
   * constructor only stores them. The slot count goes to ViewDataBinding unchanged for observer
   * bookkeeping.
   */
  protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button primaryButton, Button secondaryButton, TextView messageText,
                                ImageView iconImage, LottieAnimationView animationView,
                                TextView subtitleText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
  }
}
