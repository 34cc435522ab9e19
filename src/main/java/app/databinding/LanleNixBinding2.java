/*
 * Binds a dialog to a CancelBoostViewModel. Three texts come from its details LiveData, an
 * included loader is shown or hidden from its loading LiveData, and a confirm-button press is sent
 * back to the model. Setting the model, a change in either LiveData, or invalidateAll each sets a
 * bit in dirtyFlags. executeBindings then snapshots and clears those bits, recomputes only what
 * they cover, writes the views, and finally runs the loader's own pending bindings. The LiveData
 * registrations are refreshed on each relevant pass, so replacing the model moves observation to
 * the new model's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails;

import listeners.ClickListener;
import app.boost.CancelBoostViewModel;

public class LanleNixBinding2 extends CancelBoostDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: at index 0 (the root), loader_layout is placed in binding slot 5. The size
        // 20 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{5}, new int[]{com.teldabex.app.R.layout.loader_layout});
        // Ids fill slots 6 to 19. Slots 1 to 4 have no id entry; they are the tagged views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldabex.app.R.id.dialog_header, 6);
        sViewsWithIds.put(com.teldabex.app.R.id.connect_label, 7);
        sViewsWithIds.put(com.teldabex.app.R.id.close_btn, 8);
        sViewsWithIds.put(com.teldabex.app.R.id.connect_desc, 9);
        sViewsWithIds.put(com.teldabex.app.R.id.email_label, 10);
        sViewsWithIds.put(com.teldabex.app.R.id.emailTextInputLayout, 11);
        sViewsWithIds.put(com.teldabex.app.R.id.emailEditText, 12);
        sViewsWithIds.put(com.teldabex.app.R.id.wnt_label, 13);
        sViewsWithIds.put(com.teldabex.app.R.id.straight_line, 14);
        sViewsWithIds.put(com.teldabex.app.R.id.interestLosslabel, 15);
        sViewsWithIds.put(com.teldabex.app.R.id.straight_line2, 16);
        sViewsWithIds.put(com.teldabex.app.R.id.lockDaysRemaininglabel, 17);
        sViewsWithIds.put(com.teldabex.app.R.id.claimRewardCard, 18);
        sViewsWithIds.put(com.teldabex.app.R.id.claimableRewardLabel, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included loader layout. Invalidation, pending checks, the lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    private final AnimationBinding loaderBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public LanleNixBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LanleNixBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for loading and slot 1 for details,
        // the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        this.confirmButton.setTag(null);
        this.labelText1.setTag(null);
        this.labelText3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loaderBinding = (AnimationBinding) bindings[5];
        // Registers the loader as a child binding contained in this one.
        setContainedBinding(this.loaderBinding);
        this.labelText5.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag. Both masks 0xd and 0xe include it, so the next
                // pass recomputes the loader visibility and all three texts and also attaches the
                // click listener. The loader is invalidated as well so that it rebinds in the same
                // pass.
                dirtyFlags = 0x8L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader counts as pending for this binding.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 is the same property id that setViewModel notifies; any other id returns false.
        if (40 == variableId) {
            setViewModel((CancelBoostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the loader's LiveData bindings the same lifecycle as this
        // binding's.
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable CancelBoostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks 0xd and 0xe, so the next pass re-reads loading and
            // details from the new model and re-registers their observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the registration slots for loading and details; returning true
        // asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((androidx.lifecycle.MutableLiveData<CurrentLanleNixDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.lifecycle.MutableLiveData<CurrentLanleNixDetails> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancelBoostViewModel viewModel = this.viewModel;
        java.lang.String viewModelDetailsRewardAmount = null;
        java.lang.String viewModelDetailsInterestLossAmount = null;
        java.lang.String viewModelDetailsCurrency = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingValue = false;
        int viewModelLoadingBooleanVISIBLEViewGONE = 0;
        CurrentLanleNixDetails viewModelDetails = null;
        double viewModelDetailsRewardReturn = 0.0;
        LiveData<CurrentLanleNixDetails> viewModelDetails1 = null;
        double viewModelDetailsInterestLoss = 0.0;
        java.lang.String viewModelDetailsFormattedPeriodInMonths = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: loading changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Runs even when viewModelLoading is null, so removing the model also drops
                    // the old observation in slot 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingBooleanVISIBLEViewGONE = viewModelLoadingValue ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x2, 0x4 and 0x8 together: details changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails1 = viewModel.getDetails();
                    }
                    updateLiveDataRegistration(1, viewModelDetails1);


                    if (viewModelDetails1 != null) {
                        // read viewModel.details.getValue()
                        viewModelDetails = viewModelDetails1.getValue();
                    }


                    // With null details, both numbers stay 0.0 and both strings stay null.
                    if (viewModelDetails != null) {
                        // read viewModel.details.getValue().rewardReturn
                        viewModelDetailsRewardReturn = viewModelDetails.getRewardReturn();
                        // read viewModel.details.getValue().currency
                        viewModelDetailsCurrency = viewModelDetails.getCurrency();
                        // read viewModel.details.getValue().interestLoss
                        viewModelDetailsInterestLoss = viewModelDetails.getInterestLoss();
                        // read viewModel.details.getValue().formattedPeriodInMonths
                        viewModelDetailsFormattedPeriodInMonths = viewModelDetails.getFormattedPeriodInMonths();
                    }


                    // read java.lang.String.format("%,.2f %s", viewModel.details.getValue().rewardReturn, viewModel.details.getValue().currency)
                    viewModelDetailsRewardAmount = java.lang.String.format("%,.2f %s", viewModelDetailsRewardReturn, viewModelDetailsCurrency);
                    // read java.lang.String.format("%,.2f %s", viewModel.details.getValue().interestLoss, viewModel.details.getValue().currency)
                    viewModelDetailsInterestLossAmount = java.lang.String.format("%,.2f %s", viewModelDetailsInterestLoss, viewModelDetailsCurrency);
            }
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // each full invalidation, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Interest loss goes to labelText1, the period text to labelText3 and the reward to
            // labelText5.
            TextViewBindingAdapter.setText(this.labelText1, viewModelDetailsInterestLossAmount);
            TextViewBindingAdapter.setText(this.labelText3, viewModelDetailsFormattedPeriodInMonths);
            TextViewBindingAdapter.setText(this.labelText5, viewModelDetailsRewardAmount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is set on the loader's root view as a whole.
            this.loaderBinding.getRoot().setVisibility(viewModelLoadingBooleanVISIBLEViewGONE);
        }
        // Runs the loader's pending bindings after this binding's own writes.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel
        CancelBoostViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, not bind time. A click therefore reaches whichever
        // model is current, and with no model it does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // viewModel.details
            LiveData<CurrentLanleNixDetails> viewModelDetails = viewModel.getDetails();

            viewModelJavaLangObjectNull = (viewModelDetails) != (null);
            // The check is on the LiveData, not on its value, so confirmRewardClaim can receive
            // null when details holds no value yet.
            if (viewModelJavaLangObjectNull) {


                // viewModel.confirmRewardClaim(viewModel.details.getValue())
                viewModel.confirmRewardClaim((viewModelDetails != null ? viewModelDetails.getValue() : null));
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.details
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.getValue() false
        flag 5 (0x20L): viewModel.loading.getValue() true
    flag mapping end*/
}
