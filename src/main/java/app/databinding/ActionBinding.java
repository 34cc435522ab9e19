/*
 * Keeps final references to the views of one layout and declares two bindable values, a
 * SwapViewModel item and a handler that takes a View, leaving their setters to a concrete
 * subclass. The constructor passes the binding component, root and local field count on to
 * ViewDataBinding, then stores each view argument in the public field of the same name so callers
 * reach views without a lookup. The item and handler are protected, so only the subclass that
 * implements the setters reads them while binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.viewmodel2.SwapViewModel;

public abstract class ActionBinding extends ViewDataBinding {
  /**
   * Views are matched to fields purely by parameter position, and many neighbouring arguments
   * share the type TextView or ImageView, so reordering the parameters would still compile but put
   * views in the wrong fields.
   */
  protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton,
      Button nextButton, ImageView iconImage, TextView titleText, TextView subtitleText,
      TextView labelText, TextView valueText, TextView detailText, ImageView logoImage,
      TextView priceText, ImageView thumbnailImage, TextView nameText, TextView quantityText,
      TextView unitText, TextView feeText, TextView dateText, TextView statusText,
      TextView referenceText, ImageView arrowImage, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.logoImage = logoImage;
    this.priceText = priceText;
    this.thumbnailImage = thumbnailImage;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.unitText = unitText;
    this.feeText = feeText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.arrowImage = arrowImage;
    this.noteText = noteText;
  }

  public final Button backButton;

  public final Button nextButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView detailText;

  public final ImageView logoImage;

  public final TextView priceText;

  public final ImageView thumbnailImage;

  public final TextView nameText;

  public final TextView quantityText;

  public final TextView unitText;

  public final TextView feeText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView referenceText;

  public final ImageView arrowImage;

  public final TextView noteText;

  protected SwapViewModel item;

  protected Function1<View, Unit> clickListener;

  public abstract void setItem(@Nullable SwapViewModel item);

  /**
   * Returning kotlin Unit lets a Kotlin lambda be passed straight in, and the annotation allows
   * null to be passed.
   */
  public abstract void setClickListener(@Nullable Function1<View, Unit> clickListener);
}
