/*
 * Holds the views of a toolbar content layout: an app bar, action button, logo, title, subtitle
 * and caption texts, a root layout and an included ToolbarBinding. It keeps no bound variables and
 * offers no setters, so it only gives typed view access to a subclass that maps and passes them
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * Nested binding for the included toolbar; its views are reached through it rather than as
   * direct fields.
   */
  @NonNull
  public final ToolbarBinding includedBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button actionButton, ImageView logoImage, TextView titleText,
      TextView subtitleText, TextView captionText, ToolbarBinding includedBinding,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.includedBinding = includedBinding;
    this.rootLayout = rootLayout;
  }
}
