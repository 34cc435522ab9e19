/*
 * Base binding for the device details fragment layout, holding final references to its text
 * fields, icons, an action layout and a loading spinner, plus a protected deviceViewModel slot.
 * Callers inflate it through the three-argument inflate, which forwards to inflateInternal with
 * the fragment layout, and then attach a model through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.app.R;

import app.devices.DeviceDetailsViewModel;

public abstract class DeviceDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView addressText;
    public final TextView typeText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView feeText;
    public final ConstraintLayout actionLayout;
    public final SpinKitView loadingSpinner;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    protected DeviceDetailsViewModel deviceViewModel;

    protected DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, TextView titleText, ImageView iconImage, TextView nameText
            , TextView statusText, TextView addressText, TextView typeText, TextView dateText
            , TextView amountText, TextView feeText, ConstraintLayout actionLayout
            , SpinKitView loadingSpinner, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.actionLayout = actionLayout;
        this.loadingSpinner = loadingSpinner;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Supplies the default binding component; in fragment use root is the container and
     * attachToRoot is false, so the fragment manager adds the root view.
     */
    public static DeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // inflateInternal adds the inflated fragment_device_details tree to root only when
        // attachToRoot is true and otherwise uses root just for layout params; the cast relies on
        // the class generated for this layout.
        return (DeviceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_details,
                root, attachToRoot, component);
    }

    public abstract void setViewModel(DeviceDetailsViewModel viewModel);

}
