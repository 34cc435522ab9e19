/*
 * Holds the title and subtitle TextViews of a transfer mode item layout plus a protected
 * TransferMode slot. The constructor only stores the views; filling the slot and writing the text
 * are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.TransferMode;

public abstract class TransferModeBinding extends ViewDataBinding {

    public final TextView subtitleLabel;
    protected TransferMode transferMode;
    public final TextView titleLabel;

    protected TransferModeBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView subtitleLabel, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }
}
