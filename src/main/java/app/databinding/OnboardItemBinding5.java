/*
 * Keeps the title, description and icon views of an onboarding item as public final fields, with a
 * protected OnboardItemDevices field for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.OnboardItemDevices;

public abstract class OnboardItemBinding5 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    /**
     * Never assigned in this class and with no setter here, so it is null unless a subclass sets
     * it.
     */
    protected OnboardItemDevices onboardItem;

    protected OnboardItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView descriptionText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
    }
}
