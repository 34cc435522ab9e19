/*
 * Abstract data-binding holder for the device-session list row, with five views and a bindable
 * mItem of type DorneNorRecordsItem. The static inflate builds the row from
 * R.layout.item_device_session_list using the default component from DataBindingUtil. It forwards
 * to inflateWithComponent, which inflates the layout without a parent and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;

public abstract class DeviceSessionItemBinding extends ViewDataBinding {
    protected DorneNorRecordsItem mItem;
    public final ImageView statusIcon;
    public final ImageView typeIcon;
    public final CardView cardContainer;
    public final TextView timeText;
    public final TextView amountText;

    protected DeviceSessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,     ImageView statusIcon
   ,     ImageView typeIcon
   ,     CardView cardContainer
   ,     TextView timeText
   ,     TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon= statusIcon;
        this.typeIcon = typeIcon;
        this.cardContainer= cardContainer;
        this.timeText = timeText;
        this.amountText = amountText;
    }

    /**
     * Uses whatever default DataBindingComponent was registered globally; null is passed on when
     * none is set.
     */
    public static DeviceSessionItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceSessionItemBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and attach flag false: the returned root is not added to any view group, so
        // the caller must attach it, for example from a RecyclerView adapter.
        return (DeviceSessionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_session_list, null, false, bindingComponent);
    }
}
