/*
 * Exposes a LinearLayout container and a title TextView as public final fields set in the
 * constructor, plus a protected DeviceManager slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.DeviceManager;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    /**
     * There is no setter here, so it stays null until a subclass assigns it.
     */
    protected DeviceManager mDeviceManager;
    public final LinearLayout container;
    public final TextView titleText;

    protected DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

}
