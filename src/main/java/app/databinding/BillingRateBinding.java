/*
 * Abstract binding for a layout with a value text, an icon and a label text; a concrete subclass
 * maps the views and passes them in, and the constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.BillingRateMode;

public abstract class BillingRateBinding extends ViewDataBinding {
  public final TextView valueText;

  public final ImageView iconView;

  public final TextView labelText;

  /**
   * Protected and not final, so a subclass can hold the mode it binds from; nothing in this class
   * reads or assigns it.
   */
  protected BillingRateMode billingRateMode;

  protected BillingRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText, ImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
