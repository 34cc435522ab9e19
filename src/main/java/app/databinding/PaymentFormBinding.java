/*
 * Binds a buy form to BuyViewModel with a dirty-bit scheme and also drives an included loader
 * layout. Seven LiveData properties each own an observer slot and a low bit, bit 0x80 marks a new
 * view model and 0x100 marks the initial full pass. executeBindings takes the bits, re-reads and
 * re-registers only the affected properties, and derives visibility, text and button state from
 * them. It writes the matching views, then runs the loader binding's own pending pass.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the loader, and the submit
 * click goes to validateForm.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldabex.app.BR;
import com.teldabex.app.R;

import app.p2p.order.BuyViewModel;
import listeners.ClickListener;

public class PaymentFormBinding extends AmountFormBinding implements ClickListener.ClickCallback{

    /**
     * Declares one include: inside the view at slot 1, the loader_layout binding goes into slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id table for id-only views, in slots 8 and 10 through 28; slot 9 belongs to the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits follow the flag mapping at the end. The -1 start reports pending work until the
     * constructor's invalidateAll sets it to 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout loaderContainer;
    @NonNull
    private final LoaderLayoutBinding loaderBinding;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    /**
     * Created with source id 1 and attached to submitButton on the initial pass; onItemClick does
     * not look at the id.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Resolves 29 views (slots 0 to 28) using the include table and the id table, then continues
     * in the private constructor.
     */
    public PaymentFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the local field count, matching the seven observer slots in onFieldChange. Slot
     * 0 is the root scroll container, and the toolbar at slot 8 is wrapped with
     * ToolbarBinding.bind, or passed as null if absent.
     */
    private PaymentFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.teldabex.teldabex.views.DropdownSelector) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.teldabex.teldabex.views.DropdownSelector) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.teldabex.teldabex.views.PoweredBy) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (bindings[8] != null) ? ToolbarBinding.bind((android.view.View) bindings[8]) : null
            );
        // Clears binding tags on the views found by tag, the root scroll container among them,
        // before setRootTag attaches this binding to the root.
        this.currencyLabel.setTag(null);
        this.submitButton.setTag(null);
        this.amountLabel.setTag(null);
        this.loaderContainer = (android.widget.FrameLayout) bindings[1];
        this.loaderContainer.setTag(null);
        this.loaderBinding = (LoaderLayoutBinding) bindings[9];
        // Makes the loader binding a child of this one. Its rebind requests then go through this
        // binding, and its pending pass runs at the end of executeBindings.
        setContainedBinding(this.loaderBinding);
        this.bodyLayout = (android.widget.LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.summaryNote.setTag(null);
        this.helpText.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first pass, which writes every bound view and attaches mCallback1.
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x100, which every mask in executeBindings includes, so the next pass
     * refreshes everything. The loader binding is invalidated too, so it refreshes in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also true while the included loader binding has its own pending work, so a caller waiting
     * for settled views waits for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 40 sets the BuyViewModel, and every other id is rejected with false. A value of another
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((BuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Gives the loader binding the same owner, so LiveData observed there follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 0x80, present in every value mask, so the next pass re-reads all seven properties
     * against the new model. The click listener (bit 0x100) is not re-attached.
     */
    public void setViewModel(@Nullable BuyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Slot numbers follow the registrations in executeBindings: 0 minimumAmountMessage, 1
     * belowMinimum, 2 submitEnabled, 3 conversionRate, 4 phoneNumberEntered, 5 currencyCode, 6
     * loading. Each slot N sets bit 1 << N. Example: a loading change sets 0x40, and only the
     * 0x1c0 mask matches it, so only the loader visibility is recomputed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id that LiveData observers report with, sets bit 0x1, and other ids return
     * false. The other six handlers follow the same rule for their own bits.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 carries conversionRate, so bit 0x8 leads to a rewrite of currencyLabel alone.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.LiveData<java.lang.Double> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 carries phoneNumberEntered, and bit 0x10 triggers only the amountLabel visibility
     * update.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then works on the local copy; a change
     * arriving mid-pass sets new bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is written only when its mask matches, and each view write checks that same
        // mask. The defaults here (null, 0, false) therefore never reach a view.
        java.lang.String stringValueOfViewModelConversionRate = null;
        android.graphics.drawable.Drawable submitEnabledViewModelBackgroundDrawableAndroidColorColorWhiteTransparent = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelConversionRate = null;
        java.lang.Double viewModelConversionRateGetValue = null;
        int viewModelInvertIfPhoneNumberEnteredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrencyCode = null;
        java.lang.String viewModelCurrencyCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMinimumAmountMessage = null;
        java.lang.String viewModelMinimumAmountMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        BuyViewModel viewModel = this.mViewModel;
        int vmLoaderStateGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBelowMinimum = null;
        java.lang.Boolean viewModelBelowMinimumGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneNumberEntered = null;
        java.lang.Boolean viewModelPhoneNumberEnteredGetValue = null;
        int viewModelInvertIfNotViewModelBelowMinimumGONEVISIBLE = 0;

        // 0x1ff covers every stored bit: the seven property bits, the model bit 0x80 and the
        // initial-pass bit 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is minimumAmountMessage (0x1), model (0x80) or initial pass (0x100); each
            // later mask follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minimumAmountMessage
                        viewModelMinimumAmountMessage = viewModel.getMinimumAmountMessage();
                    }
                    updateLiveDataRegistration(0, viewModelMinimumAmountMessage);


                    if (viewModelMinimumAmountMessage != null) {
                        // read viewModel.minimumAmountMessage.getValue()
                        viewModelMinimumAmountMessageGetValue = viewModelMinimumAmountMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.belowMinimum
                        viewModelBelowMinimum = viewModel.getBelowMinimum();
                    }
                    updateLiveDataRegistration(1, viewModelBelowMinimum);


                    if (viewModelBelowMinimum != null) {
                        // read viewModel.belowMinimum.getValue()
                        viewModelBelowMinimumGetValue = viewModelBelowMinimum.getValue();
                    }

                    // belowMinimum true makes summaryNote VISIBLE. False or null makes it GONE,
                    // because safeUnbox turns null into false.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBelowMinimumGetValue)) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.belowMinimum.getValue()) ? View.VISIBLE : View.GONE
                    viewModelInvertIfNotViewModelBelowMinimumGONEVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBelowMinimumGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.getValue()
                        viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                    }

                    // submitEnabled true selects rounded_btn_primary and enables the button, while
                    // false or null selects rounded_btn_primary_unselected and disables it. The
                    // drawable is loaded from the button's context on each pass that matches
                    // 0x184.
                    if((dirtyFlags & 0x184L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValue)) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.getValue()) ? @drawable/rounded_btn_primary : @drawable/rounded_btn_primary_unselected
                    submitEnabledViewModelBackgroundDrawableAndroidColorColorWhiteTransparent = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.rounded_btn_primary)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.rounded_btn_primary_unselected)));
            }
            // conversionRate is formatted with grouping and four decimals, so 1234.5 becomes
            // "1,234.5000" in an English default locale. A null rate, for example with no view
            // model, formats as the text "null".
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversionRate
                        viewModelConversionRate = viewModel.getConversionRate();
                    }
                    // Registering slot 3 again with the same LiveData keeps the existing observer,
                    // and a different instance replaces it.
                    updateLiveDataRegistration(3, viewModelConversionRate);


                    if (viewModelConversionRate != null) {
                        // read viewModel.conversionRate.getValue()
                        viewModelConversionRateGetValue = viewModelConversionRate.getValue();
                    }


                    // read String.format("%,.4f", viewModel.conversionRate.getValue())
                    stringValueOfViewModelConversionRate = String.format("%,.4f", viewModelConversionRateGetValue);
            }
            // This is inverted: amountLabel is GONE once phoneNumberEntered is true, and
            // VISIBLE for false or null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberEntered
                        viewModelPhoneNumberEntered = viewModel.getPhoneNumberEntered();
                    }
                    updateLiveDataRegistration(4, viewModelPhoneNumberEntered);


                    if (viewModelPhoneNumberEntered != null) {
                        // read viewModel.phoneNumberEntered.getValue()
                        viewModelPhoneNumberEnteredGetValue = viewModelPhoneNumberEntered.getValue();
                    }

                    if((dirtyFlags & 0x190L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberEnteredGetValue)) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneNumberEntered.getValue())
                    viewModelInvertIfPhoneNumberEnteredViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberEnteredGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // currencyCode has no derived value; its string goes straight to helpText.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currencyCode
                        viewModelCurrencyCode = viewModel.getCurrencyCode();
                    }
                    updateLiveDataRegistration(5, viewModelCurrencyCode);


                    if (viewModelCurrencyCode != null) {
                        // read viewModel.currencyCode.getValue()
                        viewModelCurrencyCodeGetValue = viewModelCurrencyCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // loading true shows the loader layout's root. False or null hides it with
                    // GONE, so it takes no layout space.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue)) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    vmLoaderStateGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyLabel, stringValueOfViewModelConversionRate);
        }
        // Background and enabled state both come from the same unboxed submitEnabled value, so
        // they always change together.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, submitEnabledViewModelBackgroundDrawableAndroidColorColorWhiteTransparent);
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabled);
        }
        // The click listener is attached only on passes carrying 0x100, which are the first pass
        // and any pass after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.amountLabel.setVisibility(viewModelInvertIfPhoneNumberEnteredViewVISIBLEViewGONE);
        }
        // Visibility is set on the included binding's root view, not on loaderContainer.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.loaderBinding.getRoot().setVisibility(vmLoaderStateGONEViewVISIBLE);
        }
        // summaryNote takes its text from minimumAmountMessage and, under a separate mask, its
        // visibility from belowMinimum, so either can change without touching the other.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryNote, viewModelMinimumAmountMessageGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            this.summaryNote.setVisibility(viewModelInvertIfNotViewModelBelowMinimumGONEVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, viewModelCurrencyCodeGetValue);
        }
        // Runs the loader binding's pending pass after this binding's writes, including any
        // invalidation queued by invalidateAll.
        executeBindingsOn(loaderBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        BuyViewModel viewModel = this.mViewModel;



        // With no view model the click does nothing; otherwise validateForm runs whatever the
        // sourceId.
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
            viewModel.validateForm();
        }
    }
        // Static variable registrations
        static {
            // The IncludedLayouts table is sized for all 29 slots.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
                sIncludes.setIncludes(1
                    , new String[] {"loader_layout"}
                    , new int[] {9}
                    , new int[] {R.layout.loader_layout});
            // Ids for views without expressions; mapBindings puts each one in its listed slot, for
            // example the toolbar in slot 8 and the powered-by view in slot 28.
            sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.toolbar  , 8);
                sViewsWithIds.put(R.id.info_text  , 10);
                sViewsWithIds.put(R.id.currencyCardView  , 11);
                sViewsWithIds.put(R.id.p2p_mode_selector  , 12);
                sViewsWithIds.put(R.id.amount_layout  , 13);
                sViewsWithIds.put(R.id.amount_label  , 14);
                sViewsWithIds.put(R.id.amount_input  , 15);
                sViewsWithIds.put(R.id.pay_in_currency_code  , 16);
                sViewsWithIds.put(R.id.receive_label  , 17);
                sViewsWithIds.put(R.id.amount_to_receive_text  , 18);
                sViewsWithIds.put(R.id.best_price_fee_description  , 19);
                sViewsWithIds.put(R.id.best_price_currency  , 20);
                sViewsWithIds.put(R.id.bank_account_layout  , 21);
                sViewsWithIds.put(R.id.bank_account_label  , 22);
                sViewsWithIds.put(R.id.bank_account_selector  , 23);
                sViewsWithIds.put(R.id.phone_number_layout  , 24);
                sViewsWithIds.put(R.id.phone_number_label  , 25);
                sViewsWithIds.put(R.id.phoneNumberInputLayout  , 26);
                sViewsWithIds.put(R.id.phoneNumberEditText  , 27);
                sViewsWithIds.put(R.id.powered_by  , 28);
        }
    /* flag mapping
        flag 0 (0x1L): viewModel.minimumAmountMessage
        flag 1 (0x2L): viewModel.belowMinimum
        flag 2 (0x4L): viewModel.submitEnabled
        flag 3 (0x8L): viewModel.conversionRate
        flag 4 (0x10L): viewModel.phoneNumberEntered
        flag 5 (0x20L): viewModel.currencyCode
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.belowMinimum.getValue() is false
        flag 10 (0x400L): viewModel.belowMinimum.getValue() is true
        flag 11 (0x800L): viewModel.submitEnabled.getValue() is false
        flag 12 (0x1000L): viewModel.submitEnabled.getValue() is true
        flag 13 (0x2000L): viewModel.loading.getValue() is false
        flag 14 (0x4000L): viewModel.loading.getValue() is true
        flag 15 (0x8000L): viewModel.phoneNumberEntered.getValue() is false
        flag 16 (0x10000L): viewModel.phoneNumberEntered.getValue() is true
    flag mapping end*/
}
