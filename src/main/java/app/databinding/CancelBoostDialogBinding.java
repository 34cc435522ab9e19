/*
 * Declares the data-binding base for the cancel-boost dialog layout. It holds one final reference
 * per view with an id and a protected slot for a CancelBoostViewModel, while a generated subclass
 * supplies setViewModel and the binding logic. Callers get an instance from inflate, which hands
 * the dialog layout and the default binding component to the library's inflateInternal, and then
 * attach a model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldabex.app.R;

import app.boost.CancelBoostViewModel;

public abstract class CancelBoostDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final CardView cardView;
    public final TextView titleText;
    public final Button dismissButton;
    public final TextView messageText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextInputEditText inputEditText;
    public final TextView hintText;
    public final TextInputLayout inputLayout;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView footerText;
    protected CancelBoostViewModel viewModel;

    /**
     * The views arrive already resolved by the subclass and each is stored once in a final field;
     * _localFieldCount tells the superclass how many observable slots the subclass will watch.
     */
    protected CancelBoostDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton, CardView cardView, TextView titleText, Button dismissButton
            , TextView messageText, TextView subtitleText, ImageView iconImage
            , TextInputEditText inputEditText, TextView hintText, TextInputLayout inputLayout
            , TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4
            , TextView labelText5, View dividerTop, View dividerBottom, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cardView = cardView;
        this.titleText = titleText;
        this.dismissButton = dismissButton;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.inputEditText = inputEditText;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.footerText = footerText;
    }

    /**
     * Hands the process-wide default binding component, which is null when none was set, to the
     * two-argument overload.
     */
    public static CancelBoostDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelBoostDialogBinding inflate(LayoutInflater inflater
            , Object component) {
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
        // and the caller must place getRoot() itself; the cast holds because inflateInternal
        // builds the binding class generated for this layout.
        return (CancelBoostDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_boost,
                null, false, component);
    }

    /**
     * Abstract here; the concrete binding generated for the layout decides how the model is stored
     * and bound.
     */
    public abstract void setViewModel(CancelBoostViewModel viewModel);

}
