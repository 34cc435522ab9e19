/*
 * Holds a confirm button, a description text, a header text and a status icon, passed in by a
 * subclass constructor. There are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmActionBtn;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView statusIcon;

  protected ConfirmStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmActionBtn, TextView descriptionText, TextView headerText,
      ImageView statusIcon) {
    // _localFieldCount is the number of observed fields; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmActionBtn = confirmActionBtn;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.statusIcon = statusIcon;
  }
}
