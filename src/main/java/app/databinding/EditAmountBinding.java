/*
 * Abstract data-binding holder for an amount-entry layout. It exposes eight views as public final
 * fields: an action button and a clear button, an input field, four text views and an icon. Its
 * one bindable variable, mHandler, has the type CryptoWithdrawViewModel and is supplied through
 * the abstract setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.CryptoWithdrawViewModel;

public abstract class EditAmountBinding extends ViewDataBinding {
    public final Button actionButton;
    public final EditText inputField;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView labelText;
    public final Button clearButton;
    public final ImageView iconImage;

    /**
     * This class never assigns or reads it; only subclasses do, through setHandler.
     */
    protected CryptoWithdrawViewModel mHandler;

    protected EditAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , EditText inputField
            , TextView titleText
            , TextView hintText
            , TextView errorText
            , TextView labelText
            , Button clearButton
            , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.labelText = labelText;
        this.clearButton = clearButton;
        this.iconImage = iconImage;
    }
    public abstract void setHandler(CryptoWithdrawViewModel handler);
}
