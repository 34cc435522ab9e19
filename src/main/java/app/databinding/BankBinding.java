/*
 * Abstract data-binding base for a layout with a single text view: it exposes that TextView and
 * keeps a protected Bank variable for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Bank;

public abstract class BankBinding extends ViewDataBinding {

    public final TextView bankNameText;

    protected Bank bank;

    protected BankBinding(Object component, View view, int index,
                          TextView bankNameText) {
        super(component, view, index);
        this.bankNameText = bankNameText;
    }
}
