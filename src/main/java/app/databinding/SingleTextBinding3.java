/*
 * Abstract data-binding holder for a layout with one title TextView and a protected MenuItem2
 * variable, mPresenter; it declares no setter for that variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.MenuItem2;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    public final TextView titleText;

    protected MenuItem2 mPresenter;

    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
