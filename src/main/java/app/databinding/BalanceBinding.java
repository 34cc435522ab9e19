/*
 * Holds the name, value and symbol TextViews of a balance item layout and a protected Balance slot
 * for a concrete subclass to fill and read while binding. The constructor only stores the views,
 * and no setter for the Balance is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Balance;

public abstract class BalanceBinding extends ViewDataBinding {

    public final TextView nameLabel;
    public final TextView symbolLabel;
    protected Balance balance;
    public final TextView valueLabel;

    protected BalanceBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView nameLabel, TextView valueLabel,
            TextView symbolLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLabel = nameLabel;
        this.valueLabel = valueLabel;
        this.symbolLabel = symbolLabel;
    }
}
