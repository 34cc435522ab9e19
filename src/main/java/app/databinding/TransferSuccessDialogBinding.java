/*
 * Binding base for the transfer-success dialog: it exposes the dialog's text, button and icon
 * views and holds two bindable slots, the transfer response to show and a no-argument dismiss
 * function. Callers inflate it with inflate, then supply both values through the abstract setters,
 * whose subclass implementation decides which views they reach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class TransferSuccessDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView referenceText;
    @NonNull
    public final TextView recipientText;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final TextView feeText;
    @Bindable
    protected InitiateTransferResponse.TransferResponse mTransferResponse;
    // The function takes no arguments and returns Unit, so whatever runs on dismiss gets no data
    // from the dialog.
    @Bindable
    protected kotlin.jvm.functions.Function0<kotlin.Unit> mDismissListener;

    protected TransferSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, Button confirmButton, TextView amountText, ImageView statusIcon,
        TextView dateText, TextView referenceText, TextView recipientText, TextView senderText,
        TextView feeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.recipientText = recipientText;
        this.senderText = senderText;
        this.feeText = feeText;
    }

    public abstract void setTransferResponse(@Nullable InitiateTransferResponse.TransferResponse transferResponse);

    public abstract void setDismissListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> dismissListener);

    @NonNull
    public static TransferSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null unless one has
        // been set there.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransferSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and not attached, so the dialog code must add
        // the root view itself; the cast holds because the layout is bound to this class.
        return (TransferSuccessDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_transfer_success, null, false, component);
    }
}
