/*
 * Binds a DeviceDetailsViewModel to a device status screen. It observes eight of the model's
 * LiveData values and turns them into text, an SVG icon, three visibilities and a status drawable.
 * setViewModel or a LiveData emission sets one bit in mDirtyFlags: 1 name, 2 location, 4 loading,
 * 8 empty, 16 wifi, 32 speed, 64 rate, 128 connected, 256 view model, 512 full invalidation.
 * executeBindings then takes and clears the bits, re-reads and re-registers only the LiveData
 * whose bit, the view-model bit or the invalidation bit is set, and writes the results to the
 * views. The included loader binding shares this binding's lifecycle owner, pending-state check,
 * invalidation and execution pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.app.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import app.devices.DeviceDetailsViewModel;

public class DeviceStatusBinding extends DeviceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot count 17 matches the bindings array size. The loader_layout include sits inside
        // the view at slot 1, and its binding is stored at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"loader_layout"}, new int[] {9}, new int[] {R.layout.loader_layout});
        // Views that have an id but no bound expression are placed in slots 10 to 16, so the
        // private constructor can hand them to the parent class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceNameLabel, 10);
        sViewsWithIds.put(R.id.deviceLocationLabel, 11);
        sViewsWithIds.put(R.id.deviceSpeedLabel, 12);
        sViewsWithIds.put(R.id.wifiIcon, 13);
        sViewsWithIds.put(R.id.deviceSpeedRate, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.emptyTextView, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 512.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView rootScroll;

    @NonNull
    private final LoaderLayoutBinding loaderBinding;

    @NonNull
    private final FrameLayout rootFrame;

    public DeviceStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Runs through onFieldChange when the LiveData in observer slot 0 emits. Only fieldId 0 counts
     * as a change, and returning true tells the framework a rebind is needed. The seven handlers
     * below follow the same pattern, each with its own bit.
     */
    private boolean onChangeNameLiveData(LiveData<String> nameLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeRateLiveData(LiveData<String> rateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeSpeedLiveData(LiveData<String> speedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeLocationLiveData(LiveData<String> locationLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeLoadingLiveData(LiveData<Boolean> loadingLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeWifiLiveData(LiveData<Boolean> wifiLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeEmptyLiveData(LiveData<Boolean> emptyLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeConnectedLiveData(LiveData<Boolean> connectedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * The index is the observer slot passed to updateLiveDataRegistration in executeBindings, so
     * this switch must stay in step with those calls. For example, slot 3 is the empty LiveData
     * and sets bit 8. An unknown index returns false.
     */
    @Override
    protected boolean onFieldChange(int index, final Object liveData, final int fieldId) {
        switch (index) {
            case 0 :
                return this.onChangeNameLiveData((LiveData<String>) liveData, fieldId);
            case 1 :
                return this.onChangeLocationLiveData((LiveData<String>) liveData, fieldId);
            case 2 :
                return this.onChangeLoadingLiveData((LiveData<Boolean>) liveData, fieldId);
            case 3 :
                return this.onChangeEmptyLiveData((LiveData<Boolean>) liveData, fieldId);
            case 4 :
                return this.onChangeWifiLiveData((LiveData<Boolean>) liveData, fieldId);
            case 5 :
                return this.onChangeSpeedLiveData((LiveData<String>) liveData, fieldId);
            case 6 :
                return this.onChangeRateLiveData((LiveData<String>) liveData, fieldId);
            case 7 :
                return this.onChangeConnectedLiveData((LiveData<Boolean>) liveData, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData in the included loader layout be observed under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable DeviceDetailsViewModel viewModel) {
        this.deviceViewModel = viewModel;
        synchronized (this) {
            // Bit 256 is part of every LiveData mask below, so a new view model makes every value
            // be re-read and re-registered.
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int emptyViewVisibility;
        int rootVisibility;
        String speedString;
        int wifiBinding;
        Drawable deviceStatusDrawable;
        String nameString;
        String rateString;
        String locationString;
        // Reading and clearing under the lock keeps a concurrent emission from being dropped: it
        // sets its bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceDetailsViewModel viewModel = deviceViewModel;
        {
            // These defaults only matter for values whose bits are clear. Each view write below
            // uses the same mask that computes its value, so a default is never applied.
            rootVisibility = 0;
            speedString = null;
            nameString = null;
            emptyViewVisibility = 0;
            wifiBinding = 0;
            deviceStatusDrawable = null;
            rateString = null;
            locationString = null;
            // 1023 is the union of the ten input bits, 1 through 512.
            if ((dirtyFlags & 1023L) != 0L) {
                {
                    // 769 is 512 + 256 + 1, so the name is re-read on invalidation, on a new view
                    // model, or when the name emits.
                    if ((dirtyFlags & 769L) != 0L) {
                        LiveData<String> name =
                                (viewModel != null) ? viewModel.getName() : null;
                        // Slot 0 now observes whichever LiveData the current view model returns.
                        // With no view model, null is registered and the name becomes null.
                        updateLiveDataRegistration(0, name);
                        nameString = (name != null) ? name.getValue() : null;
                    }
                    if ((dirtyFlags & 770L) != 0L) {
                        LiveData<String> location =
                                (viewModel != null) ? viewModel.getLocation() : null;
                        updateLiveDataRegistration(1, location);
                        locationString = (location != null) ? location.getValue() : null;
                    }
                    if ((dirtyFlags & 772L) != 0) {
                        {
                            // read viewModel.getLoading()
                            LiveData<Boolean> loading =
                                    (viewModel != null) ? viewModel.getLoading() : null;
                            updateLiveDataRegistration(2, loading);
                            boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                            // 0 and 8 are View.VISIBLE and View.GONE. A true loading value shows
                            // rootLayout; false, null or a missing LiveData hides it.
                            rootVisibility = loadingValue ? 0 : 8;
                            if ((dirtyFlags & 772) != 0) {
                                dirtyFlags = loadingValue ? dirtyFlags | 2048L : dirtyFlags | 1024L;
                            }                        }
                    }
                    if ((dirtyFlags & 776L) != 0L) {
                        {
                            // read viewModel.getEmpty()
                            LiveData<Boolean> empty =
                                    (viewModel != null) ? viewModel.getEmpty() : null;
                            updateLiveDataRegistration(3, empty);
                            boolean emptyValue = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
                            // A true empty value shows the included loader's root; otherwise it is
                            // gone.
                            emptyViewVisibility = emptyValue ? 0 : 8;
                            if ((dirtyFlags & 776) != 0) {
                                dirtyFlags = emptyValue ? dirtyFlags | 8192L : dirtyFlags | 4096L;
                            }                        }
                    }
                    if ((dirtyFlags & 784L) != 0) {
                        {
                            // read viewModel.getWifi()
                            LiveData<Boolean> wifi =
                                    (viewModel != null) ? viewModel.getWifi() : null;
                            updateLiveDataRegistration(4, wifi);
                            boolean wifiValue = ViewDataBinding.safeUnbox(wifi != null ? wifi.getValue() : null);
                            // actionLayout is visible only while the wifi value is true.
                            wifiBinding = wifiValue ? 0 : 8;
                            if ((dirtyFlags & 784) != 0) {
                                dirtyFlags = wifiValue ? dirtyFlags | 32768L : dirtyFlags | 16384L;
                            }                        }
                    }
                    // 800 is 512 + 256 + 32; the speed string ends up in typeText.
                    if ((dirtyFlags & 800L) != 0L) {
                        LiveData<String> speed =
                                (viewModel != null) ? viewModel.getSpeed() : null;
                        updateLiveDataRegistration(5, speed);
                        speedString = (speed != null) ? speed.getValue() : null;
                    }
                    // 832 is 512 + 256 + 64; the rate string ends up in titleText.
                    if ((dirtyFlags & 832L) != 0L) {
                        LiveData<String> rate =
                                (viewModel != null) ? viewModel.getRate() : null;
                        updateLiveDataRegistration(6, rate);
                        rateString = (rate != null) ? rate.getValue() : null;
                    }
                    if ((dirtyFlags & 896L) != 0) {
                        {
                            // read viewModel.getConnected()
                            LiveData<Boolean> connected =
                                    (viewModel != null) ? viewModel.getConnected() : null;
                            updateLiveDataRegistration(7, connected);
                            boolean connectedValue = ViewDataBinding.safeUnbox(connected != null ? connected.getValue() : null);
                            if ((dirtyFlags & 896) != 0) {
                                dirtyFlags = connectedValue ? dirtyFlags | 131072L : dirtyFlags | 65536L;
                            }
                            // A true connected value picks the active status drawable. False, null
                            // or no view model gives the inactive one, loaded with leftIcon's
                            // context.
                            deviceStatusDrawable = connectedValue ? AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.user_status_active) : AppCompatResources.getDrawable(
                                    leftIcon.getContext(), R.drawable.ic_user_status_inactive);}
                    }                }
            }
        }
        // Each view is written only under its own mask. With a null view model, every visibility
        // resolves to 8 (gone), every text to null, and the status icon to the inactive drawable.
        if ((dirtyFlags & 772L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 832L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, rateString);
        }
        if ((dirtyFlags & 769L) != 0) {
            // The name value is what loadSvgUrl receives for iconImage.
            ViewBindings.loadSvgUrl(this.iconImage, nameString);
        }
        if ((dirtyFlags & 800L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, speedString);
        }
        if ((dirtyFlags & 770L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, locationString);
        }
        if ((dirtyFlags & 784L) != 0) {
            this.actionLayout.setVisibility(wifiBinding);
        }
        if ((dirtyFlags & 776L) != 0) {
            this.loaderBinding.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 896L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, deviceStatusDrawable);
        }
        // Runs any pending work of the included loader binding in the same pass, even when no bit
        // of this binding was set.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        // Pending work in the included binding also counts, so a rebind is not skipped while the
        // loader still has changes.
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        // Invalidating the loader as well makes a full refresh cover the included layout too.
        this.loaderBinding.invalidateAll();
        this.requestRebind();
    }

    private DeviceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots used by onFieldChange and executeBindings.
        super(bindingComponent, root, 8
                ,
                (ConstraintLayout) bindings[2]
                ,
                (TextView) bindings[5]
                ,
                (ImageView) bindings[7]
                // deviceLocationLabel
                ,
                (TextView) bindings[11]
                ,
                (TextView) bindings[3]
                // deviceNameLabel
                ,
                (TextView) bindings[10]
                ,
                (TextView) bindings[6]
                // deviceSpeedLabel
                ,
                (TextView) bindings[12]
                // deviceSpeedRate
                ,
                (TextView) bindings[14]
                // emptyTextView
                ,
                (TextView) bindings[16]
                ,
                (ConstraintLayout) bindings[8]
                // progressBar
                ,
                (SpinKitView) bindings[15]
                ,
                (ImageView) bindings[4]
                // wifiIcon
                ,
                (ImageView) bindings[13]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.actionLayout.setTag(null);
        // The outer ScrollView at slot 0 and the FrameLayout at slot 1 are held only by this
        // class, not by the parent.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.loaderBinding = (LoaderLayoutBinding) bindings[9];
        // setContainedBinding registers the loader as a child binding of this one.
        setContainedBinding(this.loaderBinding);
        this.leftIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40, the view model, is accepted; any other id returns false.
        if (40 == variableId) {
            setViewModel((DeviceDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
