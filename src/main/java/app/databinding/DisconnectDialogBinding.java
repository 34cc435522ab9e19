/*
 * Holds a cancel button, a continue button and a description text of a dialog layout, handed in by
 * a subclass constructor. There are no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DisconnectDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView disconnectDesc;

  protected DisconnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, Button continueBtn, TextView disconnectDesc) {
    // The references are stored as given, with no null checks despite the NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.disconnectDesc = disconnectDesc;
  }
}
