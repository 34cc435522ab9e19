/*
 * Holds the two views and the Device that a device list row binds; the subclass's setDevice writes
 * mDevice, and its executeBindings reads it when refreshing nameText.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Device;

public abstract class DeviceItemBindingBase extends ViewDataBinding  {

    public final LinearLayout itemLayout;
    public final TextView nameText;
    protected Device mDevice;

    protected DeviceItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.nameText = nameText;
    }

}
