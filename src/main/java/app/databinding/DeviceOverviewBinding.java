/*
 * Keeps a device overview screen in step with DorneNorViewModel through a dirty-bit scheme. Each
 * LiveData property owns one observer slot and one bit in mDirtyFlags, and the view model itself
 * and the initial full refresh each own a further bit. Setters and LiveData callbacks only set
 * bits and request a rebind. executeBindings later takes the bits, re-reads and re-registers only
 * the affected properties, and writes the matching views. The two click callbacks are created once
 * in the constructor, attached on the first pass and dispatched by source id in onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldabex.app.BR;
import com.teldabex.app.R;

import listeners.ClickListener;

/**
 * Binds DorneNorViewModel's LiveData strings to the device overview text views and routes
 * the two copy-icon clicks to the view model.
 */
public class DeviceOverviewBinding extends AppBarBinding implements ClickListener.ClickCallback{

    /**
     * Always null: this layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place views that have an id
     * but no binding expression. It is filled in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits follow the flag mapping at the end of the class. The -1 start makes the binding report
     * pending work until the constructor's invalidateAll narrows it to the initial-pass bit 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * Created with source id 2 and attached to rightIcon; onItemClick maps id 2 to copyHostMac.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Created with source id 1 and attached to leftIcon; onItemClick maps id 1 to
     * copyTransactionLink.
     */
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Only variable id 40 is accepted, and it is routed to setViewModel. Any other id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((dornenor.DorneNorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which every value mask in executeBindings includes, so all five LiveData
     * properties are re-read and re-registered against the new model. The click listeners (bit
     * 0x40) are not re-attached. notifyPropertyChanged tells observers of this binding, and
     * requestRebind schedules the pass.
     */
    public void setViewModel(@Nullable dornenor.DorneNorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * True while any dirty bit is set, including the -1 start value; there is no child binding to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the 33 views of the layout (slots 0 to 32) by binding tag and by the id table, then
     * hands the array to the private constructor.
     */
    public DeviceOverviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the local field count, one observer slot per LiveData property handled in
     * onFieldChange.
     */
    private DeviceOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar in slot 9 is wrapped with ToolbarBinding.bind; if that slot is null, a null
        // binding is passed instead.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (bindings[9] != null) ? ToolbarBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Views found through their binding tags have those tags cleared once mapped, and
        // setRootTag then attaches this binding to the root view.
        this.appBar.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.statusText.setTag(null);
        this.detailTitleText.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 1);
        // Sets the initial-pass bit and schedules the first executeBindings, which writes every
        // bound view and attaches both click listeners.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x40 rather than ORing into them. Every mask in executeBindings
     * includes 0x40, so the next pass refreshes all values and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Called when the LiveData in an observer slot emits; slot N sets bit 1 << N. Example: slot 2
     * (dataUsage) sets 0x4, and only the 0x64 mask matches, so the next pass re-reads dataUsage
     * and rewrites valueText alone. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHostMacHash((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClientMacHash((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDataUsage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report changes with BR._all, so that is the only field id that sets bit
     * 0x1. Any other id is ignored and returns false, and the four handlers below follow the same
     * rule for their own bits.
     */
    private boolean onChangeViewModelHostMacHash(androidx.lifecycle.LiveData<java.lang.String> ViewModelHostMacHash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClientMacHash(androidx.lifecycle.LiveData<java.lang.String> ViewModelClientMacHash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataUsage(androidx.lifecycle.LiveData<java.lang.String> ViewModelDataUsage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. A change that arrives during the pass then
     * sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null and stay null for properties whose mask does not match. Each view
        // write below is guarded by the same mask as its read, so an unread null never reaches a
        // view.
        java.lang.String viewModelClientMacHashGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHostMacHash = null;
        java.lang.String viewModelHostMacHashGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDataUsage = null;
        dornenor.DorneNorViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        java.lang.String viewModelDataUsageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelClientMacHash = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        java.lang.String viewModelDeviceLocationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceLocation = null;

        // 0x7f is the union of every bit that can require reading the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is hostMacHash change (0x1), new view model (0x20) or initial pass (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostMacHash
                        viewModelHostMacHash = viewModel.getHostMacHash();
                    }
                    // A null LiveData unregisters slot 0, so a dropped view model no longer
                    // updates detailTitleText.
                    updateLiveDataRegistration(0, viewModelHostMacHash);


                    if (viewModelHostMacHash != null) {
                        // read viewModel.hostMacHash.getValue()
                        viewModelHostMacHashGetValue = viewModelHostMacHash.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clientMacHash
                        viewModelClientMacHash = viewModel.getClientMacHash();
                    }
                    // Registering a different LiveData replaces the previous observer in slot 1,
                    // so after a model swap only the new clientMacHash is observed.
                    updateLiveDataRegistration(1, viewModelClientMacHash);


                    if (viewModelClientMacHash != null) {
                        // read viewModel.clientMacHash.getValue()
                        viewModelClientMacHashGetValue = viewModelClientMacHash.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataUsage
                        viewModelDataUsage = viewModel.getDataUsage();
                    }
                    updateLiveDataRegistration(2, viewModelDataUsage);


                    if (viewModelDataUsage != null) {
                        // read viewModel.dataUsage.getValue()
                        viewModelDataUsageGetValue = viewModelDataUsage.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateLiveDataRegistration(3, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceLocation
                        viewModelDeviceLocation = viewModel.getDeviceLocation();
                    }
                    updateLiveDataRegistration(4, viewModelDeviceLocation);


                    if (viewModelDeviceLocation != null) {
                        // read viewModel.deviceLocation.getValue()
                        viewModelDeviceLocationGetValue = viewModelDeviceLocation.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.leftIcon.setOnClickListener(mCallback3);
            // Both icons get their listeners only on passes that carry bit 0x40, which means the
            // first pass and any pass after invalidateAll.
            this.rightIcon.setOnClickListener(mCallback4);
        }
        // valueText shows dataUsage; with no view model the value written is null.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDataUsageGetValue);
        }
        // footerText shows deviceLocation, and statusText below shows deviceName.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelDeviceLocationGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDeviceNameGetValue);
        }
        // detailTitleText shows hostMacHash and moreText below shows clientMacHash, each under its
        // own mask.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitleText, viewModelHostMacHashGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, viewModelClientMacHashGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dornenor.DorneNorViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model attached, or with a source id other than 1 or 2, does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyHostMac();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyTransactionLink();
                }
                break;
            }
        }
    }
        // Static variable registrations
        static {
            // No included layouts are declared; the toolbar in slot 9 is found by id and wrapped
            // in the constructor.
            sIncludes = null;
            // Id table for views with no binding expression, covering slots 9 through 32. The root
            // and the tagged views fill slots 0 to 8.
            sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.toolbar  , 9);
                sViewsWithIds.put(R.id.title_overview  , 10);
                sViewsWithIds.put(R.id.wntBalanceCard  , 11);
                sViewsWithIds.put(R.id.transactionHashLabel  , 12);
                sViewsWithIds.put(R.id.transactionHashIcon  , 13);
                sViewsWithIds.put(R.id.deviceInfoCard  , 14);
                sViewsWithIds.put(R.id.deviceLabel  , 15);
                sViewsWithIds.put(R.id.deviceId  , 16);
                sViewsWithIds.put(R.id.deviceLocationFlag  , 17);
                sViewsWithIds.put(R.id.devicesCard  , 18);
                sViewsWithIds.put(R.id.dataUsedLabel  , 19);
                sViewsWithIds.put(R.id.rate  , 20);
                sViewsWithIds.put(R.id.chevron_double_up  , 21);
                sViewsWithIds.put(R.id.connectionsPercent  , 22);
                sViewsWithIds.put(R.id.connectionCard  , 23);
                sViewsWithIds.put(R.id.macAddressLabel  , 24);
                sViewsWithIds.put(R.id.uptimeCCard  , 25);
                sViewsWithIds.put(R.id.uptimeLabel  , 26);
                sViewsWithIds.put(R.id.uptimeDataUsed  , 27);
                sViewsWithIds.put(R.id.uptimeDataRate  , 28);
                sViewsWithIds.put(R.id.chevron_double_up1  , 29);
                sViewsWithIds.put(R.id.connectionsPercent1  , 30);
                sViewsWithIds.put(R.id.progressBar  , 31);
                sViewsWithIds.put(R.id.emptyTextView  , 32);
        }
    /* flag mapping
        flag 0 (0x1L): viewModel.hostMacHash
        flag 1 (0x2L): viewModel.clientMacHash
        flag 2 (0x4L): viewModel.dataUsage
        flag 3 (0x8L): viewModel.deviceName
        flag 4 (0x10L): viewModel.deviceLocation
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
