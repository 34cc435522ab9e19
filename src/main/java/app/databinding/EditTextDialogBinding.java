/*
 * Holds typed references to a dialog layout with a title, message and hint text, one editable
 * input field, and confirm and cancel buttons. It also keeps the TransferViewModel that the
 * layout's expressions read. A subclass implements setViewModel to store that model in mViewModel.
 * No inflate helpers are declared here, so an instance comes from DataBindingUtil or the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.TransferViewModel;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText inputField;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView hintText;

  public final Button cancelButton;

  protected TransferViewModel mViewModel;

  protected EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText inputField, TextView titleText, TextView messageText,
      TextView hintText, Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(TransferViewModel viewModel);
}
