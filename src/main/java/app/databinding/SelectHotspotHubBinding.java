/*
 * Holds the hub list for the hotspot hub selection screen, along with a `HotspotHubViewModel`. The
 * static `inflate` methods create it from `fragment_select_hotspot_hub`, with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hotspot.HotspotHubViewModel;

import com.teldabex.app.R;

public abstract class SelectHotspotHubBinding extends ViewDataBinding {

    public final RecyclerView hubList;

    /**
     * Set only through the subclass's `setViewModel`, and read back by `getViewModel`.
     */
    protected HotspotHubViewModel mViewModel;

    protected SelectHotspotHubBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView hubList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hubList = hubList;
    }

    public abstract void setViewModel(HotspotHubViewModel ViewModel);

    /**
     * Returns null until `setViewModel` has run.
     */
    public HotspotHubViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in the default binding component and calls the deprecated overload.
     */
    public static SelectHotspotHubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectHotspotHubBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and `attachToRoot` false, the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<SelectHotspotHubBinding>inflateInternal(inflater, R.layout.fragment_select_hotspot_hub, null, false, component);
    }


}
