/*
 * Abstract data-binding base that holds one title TextView, set once by the constructor, and a
 * protected BankAccount slot that subclasses can fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.BankAccount;

public abstract class BankAccountBinding extends ViewDataBinding {

    protected BankAccount bankAccount;
    public final TextView titleText;

    protected BankAccountBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
