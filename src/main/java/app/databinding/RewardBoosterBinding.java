/*
 * Base binding for a reward booster item, with title, value and icon views set once in the
 * constructor and a protected OnboardItemRewardBooster field, but no setter or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.OnboardItemRewardBooster;

public abstract class RewardBoosterBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;
    public final ImageView iconImage;
    protected OnboardItemRewardBooster reward;

    protected RewardBoosterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView valueText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }

}
