/*
 * Concrete binding for the shipping address screen, driven by one ShippingViewModel variable. It
 * shows either an address form or a saved-address list with action buttons, plus an included
 * loader overlay. The view model's four LiveData values are registered as local fields 0 to 3; a
 * change sets its dirty bit in onFieldChange, and executeBindings reads only the values whose bits
 * are set and writes backgrounds, visibilities and a title. setShippingAddress sets 0x10 and
 * invalidateAll sets 0x20; every section mask contains both, so either one re-runs all sections.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ShippingInfoAdapter;
import app.shipping.ShippingViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldabex.app.R;
import com.teldabex.teldabex.views.DropdownSelector;
import androidx.appcompat.content.res.AppCompatResources;

public class ShippingAddressBinding extends ShippingDetailsBinding {

    /**
     * 34 slots, 0 to 33; only slot 0 (the root) carries an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(34);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The loader_layout include under the root is placed in slot 9 and bound as a
        // LoaderLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{9}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 10 to 33 are found by view id; slots 0 to 7 are found through layout tags,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipe_layout, 10);
        sViewsWithIds.put(R.id.textView50, 11);
        sViewsWithIds.put(R.id.street_addr_card, 12);
        sViewsWithIds.put(R.id.textView51, 13);
        sViewsWithIds.put(R.id.street_addr_txt, 14);
        sViewsWithIds.put(R.id.appartment_no_card, 15);
        sViewsWithIds.put(R.id.textView52, 16);
        sViewsWithIds.put(R.id.appartment_no_txt, 17);
        sViewsWithIds.put(R.id.country_card, 18);
        sViewsWithIds.put(R.id.textView53, 19);
        sViewsWithIds.put(R.id.country_selector, 20);
        sViewsWithIds.put(R.id.state_card, 21);
        sViewsWithIds.put(R.id.textView54, 22);
        sViewsWithIds.put(R.id.state_txt, 23);
        sViewsWithIds.put(R.id.zip_code_card, 24);
        sViewsWithIds.put(R.id.textView55, 25);
        sViewsWithIds.put(R.id.zip_code_txt, 26);
        sViewsWithIds.put(R.id.city_card, 27);
        sViewsWithIds.put(R.id.textView56, 28);
        sViewsWithIds.put(R.id.city_txt, 29);
        sViewsWithIds.put(R.id.phone_num_card, 30);
        sViewsWithIds.put(R.id.textView57, 31);
        sViewsWithIds.put(R.id.phone_number_txt, 32);
        sViewsWithIds.put(R.id.rember_addr_checkBox, 33);
    }

    // views
    private final FrameLayout frameRoot;
    /**
     * Included loader binding; this binding forwards invalidation, pending-state checks, the
     * lifecycle owner and execution to it.
     */
    private final LoaderLayoutBinding mboundView0;
    private final ConstraintLayout mboundView1;
    private final RecyclerView recycler;

    public ShippingAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the array by tag, include and id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ShippingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, matching LiveData slots 0 to 3 used in executeBindings. Arguments are
        // positional and must follow ShippingDetailsBinding's parameter order. Slot 8 is the
        // toolbar include, wrapped with ToolbarBinding.bind only when present.
        super(bindingComponent, root, 4
                , (Button) bindings[5]
                , (CardView) bindings[15]
                , (EditText) bindings[17]
                , (CardView) bindings[27]
                , (EditText) bindings[29]
                , (CardView) bindings[18]
                , (DropdownSelector) bindings[20]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (CardView) bindings[30]
                , (EditText) bindings[32]
                , (CheckBox) bindings[33]
                , (Button) bindings[7]
                , (TextView) bindings[2]
                , (CardView) bindings[21]
                , (EditText) bindings[23]
                , (CardView) bindings[12]
                , (EditText) bindings[14]
                , (SwipeRefreshLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (TextView) bindings[31]
                , (bindings[8] != null) ? ToolbarBinding.bind((View) bindings[8]) : null
                , (CardView) bindings[24]
                , (EditText) bindings[26]
        );
        // Clears the tags on slots 0 to 7, which were used only to locate these views.
        this.cancelButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.mboundView0 = (LoaderLayoutBinding) bindings[9];
        // Registers this binding as the container of the included loader binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (RecyclerView) bindings[4];
        this.recycler.setTag(null);
        this.formLayout.setTag(null);
        this.saveButton.setTag(null);
        this.defaultLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every section mask, so it already implies all
            // other bits.
            mDirtyFlags = 0x20L;
        }
        // The loader has its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included loader has some.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the loader's own LiveData observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the shippingAddress variable
        if (21 == variableId) {
            setShippingAddress((ShippingViewModel) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable; a
            // wrong object type for id 21 fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShippingAddress(ShippingViewModel ShippingAddress) {
        // Bit 0x10 makes the next pass re-read the adapter and re-register all four LiveData slots
        // from the new model.
        this.shippingAddress = ShippingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 21 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 getLoadingLive, 1
        // getLoadingState, 2 getDeleteLive, 3 getDeleteStatus. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeShippingFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeErrorFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(MutableLiveData<Boolean> ShippingViewModelloadingFlag, int fieldId) {
        // For LiveData only fieldId 0 (the whole value) is reported, so only it sets the bit and
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(LiveData<Boolean> ShippingViewModelenabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getDeleteStatus; bit 0x8 drives the title and which of form or button row is
     * visible.
     */
    private boolean onChangeErrorFlag(MutableLiveData<Boolean> ShippingViewModeldeleteStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getDeleteLive; bit 0x4 drives only the loader overlay visibility.
     */
    private boolean onChangeShippingFlag(LiveData<Boolean> ShippingViewModelloaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during this pass sets new bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShippingViewModel shippingAddress = this.shippingAddress;
        // Defaults used when the model or a LiveData is null: false flags, a null adapter and
        // title, and 0 visibilities (VISIBLE), which are only written when their section runs.
        boolean loadingFlag = false;
        boolean enabledFlag = false;
        int loaderVisibility = 0;
        int formVisibility = 0;
        int addressListVisibility = 0;
        ShippingInfoAdapter adapter = null;
        String title = null;
        Drawable enabledBackground = null;
        Drawable loadingBackground = null;

        // 0x3f covers bits 0 to 5. Each section tests 0x30 plus its own LiveData bit, so one
        // LiveData change re-runs only its section. Example: only the loading value changes,
        // dirtyFlags is 0x1, 0x1 & 0x31 is nonzero, and the other three masks give zero.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && shippingAddress != null) {
                // Read only on model change or invalidate-all; with a null model the adapter stays
                // null and the recycler's adapter is cleared.
                adapter = shippingAddress.getAdapter();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> loadingData = shippingAddress != null ? shippingAddress.getLoadingLive() : null;
                // Re-registering slot 0 stops observing any previous LiveData and observes the new
                // one, or nothing when it is null.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // disables the save button.
                loadingFlag = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                dirtyFlags |= loadingFlag ? 0x8000L : 0x4000L;
                // The save button's own context resolves the drawable: true picks the primary
                // background, false the unselected one.
                Context context = saveButton.getContext();
                if (loadingFlag) {
                    loadingBackground = AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary);
                } else {
                    loadingBackground = AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary_unselected);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // Slot 1 comes from getLoadingState, and its value styles and enables the cancel
                // button, not the save button.
                LiveData<Boolean> enabledData = shippingAddress != null ? shippingAddress.getLoadingState() : null;
                updateLiveDataRegistration(1, enabledData);
                enabledFlag = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
                dirtyFlags |= enabledFlag ? 0x200L : 0x100L;
                if (enabledFlag) {
                    enabledBackground = AppCompatResources.getDrawable(cancelButton.getContext(), R.drawable.rounded_btn_primary);
                } else {
                    enabledBackground = AppCompatResources.getDrawable(cancelButton.getContext(), R.drawable.rounded_btn_primary_unselected);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // true shows the loader overlay; false uses GONE, so it takes no space.
                LiveData<Boolean> loaderData = shippingAddress != null ? shippingAddress.getDeleteLive() : null;
                updateLiveDataRegistration(2, loaderData);
                boolean loaderVisible = ViewDataBinding.safeUnbox(loaderData != null ? loaderData.getValue() : null);
                dirtyFlags |= loaderVisible ? 0x2000L : 0x1000L;
                loaderVisibility = loaderVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> deleteStatusData = shippingAddress != null ? shippingAddress.getDeleteStatus() : null;
                updateLiveDataRegistration(3, deleteStatusData);
                boolean deleteStatus = ViewDataBinding.safeUnbox(deleteStatusData != null ? deleteStatusData.getValue() : null);
                if (deleteStatus) {
                    dirtyFlags |= 0x80L | 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L | 0x10000L;
                }
                // Example: deleteStatus true gives the enter-your-shipping-details title, shows
                // the form and hides the button row; false gives the select-preferred-address
                // title, hides the form and shows the button row.
                title = defaultLabel.getResources().getString(deleteStatus ? R.string.enter_your_shipping_details : R.string.select_preferred_address);
                formVisibility = deleteStatus ? View.VISIBLE : View.GONE;
                addressListVisibility = deleteStatus ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // Each write block uses the same mask as its compute block, so views whose section did
            // not run keep their last values.
            ViewBindingAdapter.setBackground(this.cancelButton, enabledBackground);
            this.cancelButton.setEnabled(enabledFlag);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Button row and form get opposite visibilities, so after this block exactly one of
            // them is shown.
            this.buttonLayout.setVisibility(addressListVisibility);
            this.formLayout.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.defaultLabel, title);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Sets visibility on the include's root view, hiding or showing the whole loader
            // layout.
            this.mboundView0.getRoot().setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.saveButton.setEnabled(loadingFlag);
            ViewBindingAdapter.setBackground(this.saveButton, loadingBackground);
        }
        // Runs the included loader's pending bindings after this binding's own writes, on every
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shippingAddress.loadingFlag
        flag 1 (0x2L): shippingAddress.enabled
        flag 2 (0x4L): shippingAddress.loaderVisible
        flag 3 (0x8L): shippingAddress.deleteStatus
        flag 4 (0x10L): shippingAddress
        flag 5 (0x20L): invalidate all
     */
}
