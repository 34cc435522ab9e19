/*
 * Drives the exchange form from a SellViewModel's LiveData values. Seven observation slots (0 to
 * 6) feed dirty bits 0x1 to 0x40, the model itself is bit 0x80, and invalidateAll is bit 0x100.
 * When a LiveData emits, onFieldChange sets that slot's bit. executeBindings later reads only the
 * values whose masks are hit, re-registers observers on the current model's LiveData, and writes
 * text, visibility, enabled state and background to the views. The included loader layout's
 * binding receives each invalidation, lifecycle owner, pending check and binding pass as well. The
 * submit button's click reaches onItemClick, which asks the model to validate its input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldabex.app.R;

import listeners.ClickListener;
import app.p2p.order.SellViewModel;

public class P2pExchangeBinding extends TransferFormBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per binding slot. The layout at slot 1 hosts the
        // loader_layout include, whose root is stored at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, new String[]{"loader_layout"},
            new int[]{8}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags. mapBindings stores each at the slot given
        // here, from 7 to 37 with 8 skipped, above the tagged views at 1 to 6.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.info_text, 10);
        sViewsWithIds.put(R.id.currencyCardView, 11);
        sViewsWithIds.put(R.id.p2p_mode_selector, 12);
        sViewsWithIds.put(R.id.amount_layout, 13);
        sViewsWithIds.put(R.id.amount_label, 14);
        sViewsWithIds.put(R.id.amount_input, 15);
        sViewsWithIds.put(R.id.max_label, 16);
        sViewsWithIds.put(R.id.receive_label, 17);
        sViewsWithIds.put(R.id.amount_to_receive_text, 18);
        sViewsWithIds.put(R.id.converted_currency_text, 19);
        sViewsWithIds.put(R.id.best_price_fee_description, 20);
        sViewsWithIds.put(R.id.best_price_currency, 21);
        sViewsWithIds.put(R.id.bank_account_layout, 22);
        sViewsWithIds.put(R.id.bank_account_label, 23);
        sViewsWithIds.put(R.id.bank_account_selector, 24);
        sViewsWithIds.put(R.id.phone_number_layout, 25);
        sViewsWithIds.put(R.id.phone_number_label, 26);
        sViewsWithIds.put(R.id.phoneNumberInputLayout, 27);
        sViewsWithIds.put(R.id.phoneNumberEditText, 28);
        sViewsWithIds.put(R.id.wallet_address_layout, 29);
        sViewsWithIds.put(R.id.wallet_address_label, 30);
        sViewsWithIds.put(R.id.walletAddressInputLayout, 31);
        sViewsWithIds.put(R.id.walletAddressEditText, 32);
        sViewsWithIds.put(R.id.invalidText, 33);
        sViewsWithIds.put(R.id.add_file_layout, 34);
        sViewsWithIds.put(R.id.paste, 35);
        sViewsWithIds.put(R.id.scan_qr_code, 36);
        sViewsWithIds.put(R.id.powered_by, 37);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;
    /**
     * This is the included loader layout's binding. Its root's visibility is bound from slot 6,
     * and invalidation, lifecycle owner and binding passes are all forwarded to it.
     */
    @Nullable
    private final AnimationBinding loaderBinding;
    @NonNull
    private final ConstraintLayout mRootChild;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public P2pExchangeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 38 slots match the include table size: the root, six tagged views, and the views
        // found by id or by include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private P2pExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of LiveData observation slots used by onFieldChange and
        // updateLiveDataRegistration. The toolbar is wrapped with ToolbarBinding.bind only when
        // its view was found; otherwise null is passed.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[34]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (com.teldabex.teldabex.views.DropdownSelector) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.teldabex.teldabex.views.DropdownSelector) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.teldabex.teldabex.views.PoweredBy) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ScrollView) bindings[9]
            , bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[29]
            );
        this.rateText.setTag(null);
        this.submitButton.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryAmount.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRootChild = (ConstraintLayout) bindings[1];
        this.mRootChild.setTag(null);
        // mapBindings has already created the loader's binding at slot 8. Registering it as
        // contained routes its rebind requests through this binding.
        this.loaderBinding = (AnimationBinding) bindings[8];
        setContainedBinding(this.loaderBinding);
        this.summaryNote.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // The click listener is created just before this with id 1, and onItemClick never reads
        // that id. Calling invalidateAll last makes the first pass bind every view, including
        // attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value drops the all-ones start to the single invalidate bit. Every
                // mask in executeBindings contains 0x100, so all views rebind.
                mDirtyFlags = 0x100L;
        }
        // The loader is invalidated too, because its bindings are run from this binding's
        // executeBindings through executeBindingsOn.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending here, since both layouts are bound in one
        // pass.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 40 is the id setExchangeRate passes to notifyPropertyChanged. Any other id
        // returns false.
        if (40 == variableId) {
            setExchangeRate((SellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slot n maps to
        // dirty bit 1 << n: slot 0 to 0x1, up to slot 6 to 0x40. Returning true makes
        // ViewDataBinding request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSubmitEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeConvertedRate((LiveData<Double>) object, fieldId);
            case 4 :
                return onChangeProgress((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeButtonVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoText(LiveData<String> exchangeRateAmountError, int fieldId) {
        // Only field id 0, the whole-value notification, marks the bit. LiveData emissions arrive
        // with that id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 1 and sets 0x2. The handlers below follow the same pattern, from 0x4 for
     * slot 2 up to 0x40 for slot 6.
     */
    private boolean onChangeEnabled(LiveData<Boolean> exchangeRateAccountVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(LiveData<Boolean> exchangeRateSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConvertedRate(LiveData<Double> exchangeRateExchangeRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(LiveData<Boolean> exchangeRateAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> exchangeRateCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonVisible(LiveData<Boolean> exchangeRateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the loader's LiveData be observed under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setExchangeRate(@Nullable SellViewModel exchangeRate) {
        // Bit 0x80 is in every mask in executeBindings, so a new model recomputes every value and
        // moves every observation slot to the new model's LiveData. For example, after
        // setExchangeRate alone, 0x80 & 0x181 = 0x80 and the first block runs.
        this.exchangeRate = exchangeRate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. An emission or setter call that arrives
        // during the pass sets fresh bits and causes a later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> exchangeRateAmountError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> exchangeRateAccountVerified = null;
        java.lang.String exchangeRateAmountErrorGetValue = null;
        boolean exchangeRateAccountVerifiedGetValue = false;
        boolean isAgreed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> exchangeRateLoading = null;
        boolean exchangeRateLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> exchangeRateCurrencyCode = null;
        java.lang.String exchangeRateCurrencyCodeGetValue = null;
        int exchangeRateAccountVerifiedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> exchangeRateAgreed = null;
        int isAgreedViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> exchangeRateSubmitEnabled = null;
        boolean exchangeRateSubmitEnabledGetValue = false;
        int exchangeRateLoadingViewVISIBLEViewGONE = 0;
        // The model is read once so that every block works against the same model, even if
        // setExchangeRate runs at the same time.
        SellViewModel exchangeRate = this.exchangeRate;
        android.graphics.drawable.Drawable submitButtonExchangeRateSubmitEnabledSubmitButtonGetContextDrawableRoundedBtnPrimaryRoundedBtnPrimaryUnselected = null;
        androidx.lifecycle.LiveData<java.lang.Double> exchangeRateExchangeRate = null;
        java.lang.Double exchangeRateExchangeRateGetValue = null;
        java.lang.String exchangeRateExchangeRateFormatted = null;

        // For example, when amountError emits, onChangeInfoText sets 0x1. Only this block and the
        // summaryNote text write run, because 0x1 appears only in mask 0x181.
        if ((dirtyFlags & 0x181L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.amountError
                    exchangeRateAmountError = exchangeRate.getAmountError();
                }
                // A null LiveData clears slot 0. Otherwise the slot now observes this LiveData, so
                // its next emission comes back through onFieldChange.
                updateLiveDataRegistration(0, exchangeRateAmountError);


                if (exchangeRateAmountError != null) {
                    // read exchangeRate.amountError.getValue()
                    exchangeRateAmountErrorGetValue = exchangeRateAmountError.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.accountVerified
                    exchangeRateAccountVerified = exchangeRate.getAccountVerified();
                }
                updateLiveDataRegistration(1, exchangeRateAccountVerified);


                // safeUnbox turns a null Boolean into false, so a missing accountVerified value
                // makes summaryNote GONE.
                if (exchangeRateAccountVerified != null) {
                    // read exchangeRate.accountVerified.getValue()
                    exchangeRateAccountVerifiedGetValue = ViewDataBinding.safeUnbox(exchangeRateAccountVerified.getValue());
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(exchangeRateAccountVerifiedGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read exchangeRateAccountVerifiedGetValue ? View.VISIBLE : View.GONE
                exchangeRateAccountVerifiedViewVISIBLEViewGONE = ((exchangeRateAccountVerifiedGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.submitEnabled
                    exchangeRateSubmitEnabled = exchangeRate.getSubmitEnabled();
                }
                updateLiveDataRegistration(2, exchangeRateSubmitEnabled);


                if (exchangeRateSubmitEnabled != null) {
                    // read exchangeRate.submitEnabled.getValue()
                    exchangeRateSubmitEnabledGetValue = ViewDataBinding.safeUnbox(exchangeRateSubmitEnabled.getValue());
                }
                // The drawable is resolved against the button's own context. A true submitEnabled
                // picks the primary background; false or null picks the unselected one and also
                // disables the button.
                if((dirtyFlags & 0x184L) != 0) {
                    if(exchangeRateSubmitEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read exchangeRateSubmitEnabledGetValue ? @drawable/rounded_btn_primary : @drawable/rounded_btn_primary_unselected
                submitButtonExchangeRateSubmitEnabledSubmitButtonGetContextDrawableRoundedBtnPrimaryRoundedBtnPrimaryUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), ((exchangeRateSubmitEnabledGetValue) ? (R.drawable.rounded_btn_primary) : (R.drawable.rounded_btn_primary_unselected)));
        }
        // The rate is formatted with "%,.4f" in the default locale, which groups thousands and
        // keeps four decimals. In an English locale, 1234.5 becomes 1,234.5000.
        if ((dirtyFlags & 0x188L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.exchangeRate
                    exchangeRateExchangeRate = exchangeRate.getExchangeRate();
                }
                updateLiveDataRegistration(3, exchangeRateExchangeRate);


                if (exchangeRateExchangeRate != null) {
                    // read exchangeRate.exchangeRate.getValue()
                    exchangeRateExchangeRateGetValue = exchangeRateExchangeRate.getValue();
                }

                // grouped, four decimal places
                exchangeRateExchangeRateFormatted = java.lang.String.format("%,.4f", exchangeRateExchangeRateGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.isAgreed
                    exchangeRateAgreed = exchangeRate.getAgreed();
                }
                updateLiveDataRegistration(4, exchangeRateAgreed);


                // A null isAgreed unboxes to false, which leaves summaryAmount visible.
                if (exchangeRateAgreed != null) {
                    // read exchangeRate.isAgreed.getValue()
                    isAgreed = ViewDataBinding.safeUnbox(exchangeRateAgreed.getValue());
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(isAgreed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read isAgreed ? View.GONE : View.VISIBLE
                isAgreedViewGONEViewVISIBLE = ((isAgreed) ? (View.GONE) : (View.VISIBLE));
        }
        // The currency code value is passed through unchanged; it is null when the model or its
        // LiveData is missing.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.currencyCode
                    exchangeRateCurrencyCode = exchangeRate.getCurrencyCode();
                }
                updateLiveDataRegistration(5, exchangeRateCurrencyCode);


                if (exchangeRateCurrencyCode != null) {
                    // read exchangeRate.currencyCode.getValue()
                    exchangeRateCurrencyCodeGetValue = exchangeRateCurrencyCode.getValue();
                }
        }
        // Slot 6 observes the LiveData read in this block, and its value sets the loader root's
        // visibility: true shows it, and false or null hides it.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (exchangeRate != null) {
                    // read exchangeRate.accountVerified
                    exchangeRateLoading = exchangeRate.getAccountVerified();
                }
                updateLiveDataRegistration(6, exchangeRateLoading);


                if (exchangeRateLoading != null) {
                    // read exchangeRate.loading.getValue()
                    exchangeRateLoadingGetValue = ViewDataBinding.safeUnbox(exchangeRateLoading.getValue());
                }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(exchangeRateLoadingGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read exchangeRateLoadingGetValue ? View.VISIBLE : View.GONE
                exchangeRateLoadingViewVISIBLEViewGONE = ((exchangeRateLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // Each write is gated by the same mask as the block that computed its value. A view
            // therefore changes only when one of its inputs or the model changed, or on full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, exchangeRateExchangeRateFormatted);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, submitButtonExchangeRateSubmitEnabledSubmitButtonGetContextDrawableRoundedBtnPrimaryRoundedBtnPrimaryUnselected);
            this.submitButton.setEnabled(exchangeRateSubmitEnabledGetValue);
        }
        // Only the invalidate bit attaches the listener. Setting a new model does not reattach it,
        // because onItemClick reads this.exchangeRate at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTitle, exchangeRateCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The visibility is inverted: summaryAmount is hidden once isAgreed is true.
            this.summaryAmount.setVisibility(isAgreedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.loaderBinding.getRoot().setVisibility(exchangeRateLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // summaryNote takes its text from amountError but its visibility from accountVerified,
            // in two writes that are gated separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryNote, exchangeRateAmountErrorGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.summaryNote.setVisibility(exchangeRateAccountVerifiedViewVISIBLEViewGONE);
        }
        // Runs the loader binding's pending work after this binding's writes, so both layouts
        // settle in the same pass.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int view, View item) {
        // localize variables for thread safety
        // exchangeRate
        SellViewModel exchangeRate = this.exchangeRate;
        // exchangeRate != null
        boolean exchangeRateJavaLangObjectNull = false;



        // The model is read into a local first. With no model set, the click does nothing.
        exchangeRateJavaLangObjectNull = (exchangeRate) != (null);
        if (exchangeRateJavaLangObjectNull) {




            // Neither the listener id nor the clicked view is used; validation is left entirely to
            // the model.
            exchangeRate.validateInput();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchangeRate.amountError
        flag 1 (0x2L): exchangeRate.accountVerified
        flag 2 (0x4L): exchangeRate.submitEnabled
        flag 3 (0x8L): exchangeRate.exchangeRate
        flag 4 (0x10L): exchangeRate.isAgreed
        flag 5 (0x20L): exchangeRate.currencyCode
        flag 6 (0x40L): exchangeRate.loading
        flag 7 (0x80L): exchangeRate
        flag 8 (0x100L): null
        flag 9 (0x200L): exchangeRate.accountVerified.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): exchangeRate.accountVerified.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): exchangeRate.submitEnabled.getValue() ? @drawable/rounded_btn_primary : @drawable/rounded_btn_primary_unselected
        flag 12 (0x1000L): exchangeRate.submitEnabled.getValue() ? @drawable/rounded_btn_primary : @drawable/rounded_btn_primary_unselected
        flag 13 (0x2000L): exchangeRate.loading.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): exchangeRate.loading.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): exchangeRate.isAgreed.getValue() ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): exchangeRate.isAgreed.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
