/*
 * Binds a lock-period selection screen to a BoastRewardViewModel. Three radio buttons pick a
 * LockPeriod, a checkbox reports agreement and a confirm button calls the view model. An APR
 * label, the confirm button's enabled state and background, the checkbox state and an included
 * loader's visibility follow four LiveData values. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Taps reach the view model through
 * ClickListener and CheckedChangeListener, which call onItemClick or onItemChecked with the source
 * id each listener was built with.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.lanlenix.LanleNixAPR;

import java.util.List;

import listeners.CheckedChangeListener;
import listeners.ClickListener;
import app.model.LockPeriod;
import reward.BoastRewardViewModel;

public class DurationSelectionBinding extends ConfirmBoastRewardBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The FrameLayout at slot 1 holds the included loader layout, which mapBindings places at
        // slot 10 of the 20-slot bindings array.
        sIncludes.setIncludes(1, new String[]{"loader_layout"},
                new int[]{10},
                new int[]{R.layout.loader_layout});
        // Views that carry an id but no bound expression, keyed by id with their slot in the
        // bindings array; slots 9 and 11 to 19 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.durationLabel, 11);
        sViewsWithIds.put(R.id.lockedDurationTypeRadioGroup, 12);
        sViewsWithIds.put(R.id.bestDealLabel, 13);
        sViewsWithIds.put(R.id.agreementText, 14);
        sViewsWithIds.put(R.id.warningTextLayout, 15);
        sViewsWithIds.put(R.id.warningText, 16);
        sViewsWithIds.put(R.id.estimatedBoasterReturnLayout, 17);
        sViewsWithIds.put(R.id.FaqsText, 18);
        sViewsWithIds.put(R.id.faqIcon, 19);
    }
    private final FrameLayout mboundView1;
    /**
     * Binding of the included loader layout; its root is shown or hidden from isLoading, and its
     * own pending bindings run at the end of executeBindings.
     */
    private final AnimationBinding loaderLayout;
    private final LinearLayout mboundView2;
    /**
     * The source id each listener reports is the second constructor argument, which does not match
     * its name: mCallback4 reports 1, mCallback7 reports 2, mCallback3 reports 3, mCallback5
     * reports 4 and mCallback6 reports 5.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    public DurationSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns a 20-slot array of views and
        // included bindings, which the private constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DurationSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves the observer slots 0 to 3 that executeBindings
        // registers for aprList, isSelected, isAgreed and isLoading.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[18]
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[5]
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[4]
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[3]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup) bindings[12]
                , (android.widget.ScrollView) bindings[0]
                , bindings[9] != null ? ToolbarBinding.bind((android.view.View) bindings[9]) : null
                , (android.widget.TextView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[15]
        );
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.durationText.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loaderLayout = (AnimationBinding) bindings[10];
        setContainedBinding(this.loaderLayout);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // These ids pick the onItemClick branch: 3 picks TwelveMonths, 2 SixMonths, 1 ThreeMonths
        // and 5 confirms. Because executeBindings puts mCallback3, mCallback7 and mCallback4 on
        // the first, second and third radio buttons, the first button picks twelve months and the
        // third picks three.
        mCallback3 = new ClickListener(this, 3);
        mCallback5 = new CheckedChangeListener(this, 4);
        mCallback6 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 2);
        // invalidateAll sets only the 0x20 bit, which every section of executeBindings tests, so
        // the first pass reads all four values and attaches all listeners.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((BoastRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAprListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.teldabex.teldabex.models.lanlenix.LanleNixAPR>>) object, fieldId);
            case 1 :
                return onIsSelectedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onIsAgreedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onIsLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers maps its LiveData to one dirty bit (isSelected 0x2, isAgreed
     * 0x4, aprList 0x1, isLoading 0x8) and sets it only for field id 0, the whole-value change;
     * any other id returns false and changes nothing.
     */
    private boolean onIsSelectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            // The lock is needed because observer callbacks and executeBindings both read and
            // write mDirtyFlags.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsAgreedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAprListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.teldabex.teldabex.models.lanlenix.LanleNixAPR>> viewModelAprList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included loader binding is given the same owner, so whatever it observes follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        BoastRewardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        LockPeriod lockPeriod;
        java.lang.String viewModelJavaLangStringEnumName;
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    lockPeriod = LockPeriod.ThreeMonths;
                    if (lockPeriod != null) {
                        viewModelJavaLangStringEnumName = lockPeriod.name();
                        // The view model receives the enum constant's name as a string, here
                        // "ThreeMonths", not the enum value itself.
                        viewModel.selectLockPeriod(viewModelJavaLangStringEnumName);
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    lockPeriod = LockPeriod.SixMonths;
                    if (lockPeriod != null) {
                        viewModelJavaLangStringEnumName = lockPeriod.name();
                        viewModel.selectLockPeriod(viewModelJavaLangStringEnumName);
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    lockPeriod = LockPeriod.TwelveMonths;
                    if (lockPeriod != null) {
                        viewModel.selectLockPeriod(lockPeriod.name());
                    }
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        BoastRewardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAgreementChecked(callbackArg_1);
        }
    }
    @Override
    public void setViewModel(BoastRewardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made close together are applied in one pass.
        super.requestRebind();
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Local Variables
        java.lang.String stringFormatApr = null;
        LiveData<List<LanleNixAPR>> viewModelAprList = null;
        List<LanleNixAPR> viewModelAprListGetValue = null;
        LanleNixAPR viewModelAprListGet0 = null;
        LiveData<java.lang.Boolean> viewModelIsSelected = null;
        boolean viewModelIsSelectedGetValue = false;
        Drawable viewModelIsSelectedConfirmButtonBackground = null;
        LiveData<java.lang.Boolean> viewModelIsAgreed = null;
        boolean viewModelIsAgreedGetValue = false;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingGetValueVisibleGone = 0;

        BoastRewardViewModel viewModel = this.mViewModel;

        // 0x3f covers the four LiveData bits plus the view model and invalidate bits. Each inner
        // mask adds one LiveData bit to 0x30; for example, an isAgreed change (0x4) runs only the
        // 0x34 section.
        if (((dirtyFlags & 0x3fL) != 0)) {

                if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.aprList
                        viewModelAprList = viewModel.getAprList();
                    }
                    // Registration also runs when the LiveData is null, which drops the observer
                    // on any previous aprList so a stale list no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelAprList);

                    if (viewModelAprList != null) {
                        // read viewModel.aprList.getValue()
                        viewModelAprListGetValue = viewModelAprList.getValue();
                    }

                    // A null or empty list leaves the first item null, and a null first item
                    // leaves the rate at 0.0, so the label then reads "0.00% APR".
                    if (viewModelAprListGetValue != null && !viewModelAprListGetValue.isEmpty()) {
                        // read viewModel.aprList.getValue().get(0)
                        viewModelAprListGet0 = viewModelAprListGetValue.get(0);
                    }

                    double androidxDatabindingViewDataBindingSafeUnboxViewModelAprListGet0GetApr = 0.0;
                    if (viewModelAprListGet0 != null) {
                        // read viewModel.aprList.getValue().get(0).getApr()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAprListGet0GetApr = viewModelAprListGet0.getApr();
                    }

                    // read java.lang.String.format("%,.2f%s", viewModel.aprList.getValue().get(0).getApr(), "% APR")
                    stringFormatApr = java.lang.String.format("%,.2f%s", androidxDatabindingViewDataBindingSafeUnboxViewModelAprListGet0GetApr, "% APR");
                }

                if (((dirtyFlags & 0x32L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isSelected()
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateLiveDataRegistration(1, viewModelIsSelected);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected().getValue())
                    viewModelIsSelectedGetValue = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelIsSelectedGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // selected: primary background, otherwise the unselected one
                    viewModelIsSelectedConfirmButtonBackground = AppCompatResources.getDrawable(this.confirmButton.getContext(),
                            viewModelIsSelectedGetValue ? R.drawable.rounded_btn_primary
                            : R.drawable.rounded_btn_primary_unselected);
                }

                if (((dirtyFlags & 0x34L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isAgreed()
                        viewModelIsAgreed = viewModel.isAgreed();
                    }
                    updateLiveDataRegistration(2, viewModelIsAgreed);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAgreed().getValue())
                    viewModelIsAgreedGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreed != null ? viewModelIsAgreed.getValue() : null);
                }

            if (((dirtyFlags & 0x38L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetValueVisibleGone = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
                }
        }
        // Listeners are attached only on the invalidate bit; they read mViewModel at tap time, so
        // a new view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstRadioButton.setOnClickListener(mCallback3);
            this.secondRadioButton.setOnClickListener(mCallback7);
            this.thirdRadioButton.setOnClickListener(mCallback4);
            // With no inverse listener, the adapter just installs mCallback5 as the checked-change
            // listener, so the binding itself never writes isAgreed back.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, mCallback5, null);
            this.confirmButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The adapter calls setChecked only when the value differs, so a state the user has
            // already ticked does not fire the listener a second time.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelIsAgreedGetValue);
        }
        // durationText shows the formatted APR label.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, stringFormatApr);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.confirmButton.setEnabled(viewModelIsSelectedGetValue);
            ViewBindingAdapter.setBackground(this.confirmButton, viewModelIsSelectedConfirmButtonBackground);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Visibility is set on the included layout's root view, not on the FrameLayout that
            // holds it.
            this.loaderLayout.getRoot().setVisibility(viewModelIsLoadingGetValueVisibleGone);
        }
        // Runs the loader's own pending bindings after this binding's, on every pass, even when
        // none of this binding's bits were set.
        executeBindingsOn(loaderLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        loaderLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aprList
        flag 1 (0x2L): viewModel.isSelected
        flag 2 (0x4L): viewModel.isAgreed
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSelected.getValue() ? rounded_btn_primary : rounded_btn_primary_unselected
        flag 7 (0x80L): viewModel.isSelected.getValue() ? rounded_btn_primary : rounded_btn_primary_unselected
        flag 8 (0x100L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
