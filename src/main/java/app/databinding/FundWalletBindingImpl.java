/*
 * Binds a BelvoTiaViewModel into a purchase summary screen. The constructor resolves 27 view
 * slots, the setter and two LiveData observers record changes as dirty bits, and executeBindings
 * reads only the model values those bits require before it writes texts, an image, the pay
 * button's state and the loader's visibility. mDirtyFlags is touched only under the object's lock,
 * because writers and executeBindings can run on different threads. Invalidation, the lifecycle
 * owner and pending checks are forwarded to the included loader binding, and the loader's own
 * bindings run last.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.ViewBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.belvotia.BelvoTiaViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse;

/**
 * Binds the paymentDetails variable (a BelvoTiaViewModel) to this layout and shows the included
 * loader_layout while the view model's purchasing flag is true. Dirty bits: 1 means the
 * affordability LiveData changed, 2 means purchasing changed, 4 means the variable was replaced,
 * and 8 means a full refresh.
 */
public class FundWalletBindingImpl extends PaymentDetailsBinding2 {

    /**
     * Records that slot 1, the FrameLayout, contains the loader_layout include, whose binding
     * fills slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, for
     * example the toolbar to 15.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;
    private final AnimationBinding mboundView16;
    /**
     * Starts with every bit set so the binding reports pending work before its first pass; the
     * constructor then narrows the flags to the full-refresh bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, new String[]{"loader_layout"}, new int[]{16}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.wnt_balance_layout, 17);
        sViewsWithIds.put(R.id.fund_wallet_btn, 18);
        sViewsWithIds.put(R.id.textView59, 19);
        sViewsWithIds.put(R.id.imageView18, 20);
        sViewsWithIds.put(R.id.constraintLayout2, 21);
        sViewsWithIds.put(R.id.textView61, 22);
        sViewsWithIds.put(R.id.imageView19, 23);
        sViewsWithIds.put(R.id.constraintLayout3, 24);
        sViewsWithIds.put(R.id.textView64, 25);
        sViewsWithIds.put(R.id.imageView20, 26);
    }

    /**
     * mapBindings walks the inflated tree once and returns an array whose index holds the view or
     * include binding for each slot, or null when the layout lacks it.
     */
    public FundWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FundWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 gives one observer slot for affordability (0) and one for
        // purchasing (1). The casts must follow the superclass parameter order, and the toolbar
        // slot holds a plain include root, which is wrapped with ToolbarBinding.bind or left null.
        super(bindingComponent, root, 2,
                (Button) bindings[14],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[24],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (Button) bindings[18],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[20],
                (ImageView) bindings[23],
                (ImageView) bindings[26],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[19],
                (TextView) bindings[22],
                (TextView) bindings[25],
                (bindings[15] != null) ? ToolbarBinding.bind((View) bindings[15]) : null,
                (ConstraintLayout) bindings[17],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find the expression-bound views.
        this.backToCardsBtn.setTag(null);
        this.receivingAmountValue.setTag(null);
        this.bankNameTitle.setTag(null);
        this.billedTo.setTag(null);
        this.currencyNameValueLogo.setTag(null);
        this.bankNameValue.setTag(null);
        this.receiverDetails.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (AnimationBinding) bindings[16];
        // Registers the loader as contained, so rebind requests from it are routed through this
        // binding.
        setContainedBinding(this.mboundView16);
        this.receiverOtherNames.setTag(null);
        this.currencyNameValue.setTag(null);
        this.footerText.setTag(null);
        this.transactionValue.setTag(null);
        this.transactionId.setTag(null);
        this.transactionTitle.setTag(null);
        setRootTag(root);
        // Marks a full refresh and schedules the first pass, which fills every view from the model
        // or, when none is set, from the defaults.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then the loader, so pending work in either
        // counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mboundView16.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes each of the 0xc, 0xd and 0xe masks in executeBindings, so one
            // pass rewrites every bound view.
            mDirtyFlags = 8L;
        }
        this.mboundView16.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any id other than 21, the id setPaymentDetails reports, returns false so the caller can
        // tell the variable is not part of this layout; the value must be a BelvoTiaViewModel or
        // null, or the cast throws.
        if (21 == variableId) {
            setPaymentDetails((BelvoTiaViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentDetails(BelvoTiaViewModel PaymentDetails) {
        // The field is written outside the lock; bit 4 makes the next pass reread every model
        // value and move both LiveData observers onto the new model.
        this.mPaymentDetails = PaymentDetails;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // index is the slot given to updateLiveDataRegistration; returning true asks the library
        // to schedule a rebind.
        switch (index) {
            case 0:
                return onChangeLoadingState((MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 1:
                return onChangeEnabledState((LiveData<Boolean>) localFieldObject, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(MutableLiveData<Boolean> PaymentDetails, int fieldId) {
        // fieldId 0 is the value change a LiveData observer reports; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledState(LiveData<Boolean> PaymentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so LiveData bound inside the loader is observed on the same
        // lifecycle; without an owner, LiveData changes do not trigger rebinds.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These defaults (null, 0, false) are what the views receive when the model or a nested
        // value is missing.
        String paymentDetailsFormattedWntBalance = null;
        int paymentDetailsHotspotQuantity = 0;
        String paymentDetailsSingleDeviceDiscountPriceInUsd = null;
        String paymentDetailsDiscountPriceInUsd = null;
        Drawable payButtonAndroidDrawablePayButtonViewBNamePay00x7f070074 = null;
        String paymentDetailsWntPrice = null;
        String paymentDetailsHotspotDisplayName = null;
        String paymentDetailsHotspotImageUrl1 = null;
        String stringFormatQuantityPaymentDetailsHotspotQuantity = null;
        boolean paymentDetailsAffordability = false;
        String paymentDetailsSingleDeviceWntPrice = null;
        BelvoTiaViewModel paymentDetails = this.mPaymentDetails;
        HubForSaleResponse.HotspotHub paymentDetailsHotspot = null;
        boolean paymentDetailsLoadingF1 = false;
        String paymentDetailsBalanceLabel = null;
        LiveData<Boolean> paymentDetailsEnabledGetIsFalse = null;
        int paymentDetailsAffordabilityIsTrueViewGoneViewVisible = 0;
        int paymentDetailsEnabledIsTrueViewVisibleViewGone = 0;
        LiveData<Boolean> paymentDetailsAffordabilityGetIsTrue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the model was replaced or a full refresh was requested; the plain getters
            // are not observed, so they are reread only then. Example: an affordability-only
            // change gives flags 1, and 1 & 0xc is 0, so texts and image stay untouched.
            if ((dirtyFlags & 0xcL) != 0) {

                if (paymentDetails != null) {
                    // read paymentDetails.balanceLabel
                    paymentDetailsBalanceLabel = paymentDetails.getBalanceLabel();
                    // read paymentDetails.formattedWntBalance
                    paymentDetailsFormattedWntBalance = paymentDetails.getFormattedWntBalance();
                    // read paymentDetails.singleDeviceWntPrice
                    paymentDetailsSingleDeviceWntPrice = paymentDetails.getSingleDeviceWntPrice();
                    // read paymentDetails.wntPrice
                    paymentDetailsWntPrice = paymentDetails.getWntPrice();
                    // read paymentDetails.discountPriceInUsd
                    paymentDetailsDiscountPriceInUsd = paymentDetails.getDiscountPriceInUsd();
                    // read paymentDetails.singleDeviceDiscountPriceInUsd
                    paymentDetailsSingleDeviceDiscountPriceInUsd = paymentDetails.getSingleDeviceDiscountPriceInUsd();
                    // read paymentDetails.hotspot
                    paymentDetailsHotspot = paymentDetails.getHotspot();
                }

                // With no model or no hotspot, quantity stays 0 and name and URL stay null; the
                // quantity label is the qty string resource followed by the number, so it then
                // ends in 0.
                if (paymentDetailsHotspot != null) {
                    // read paymentDetails.hotspot.quantity
                    paymentDetailsHotspotQuantity = paymentDetailsHotspot.getQuantity();
                    // read paymentDetails.hotspot.displayName
                    paymentDetailsHotspotDisplayName = paymentDetailsHotspot.getDisplayName();
                    // read paymentDetails.hotspot.imageUrl1
                    paymentDetailsHotspotImageUrl1 = paymentDetailsHotspot.getImageUrl1();
                }

                // read receiverOtherNames.getResources().getString(R.string.qty) + paymentDetails.hotspot.quantity
                stringFormatQuantityPaymentDetailsHotspotQuantity = this.receiverOtherNames.getResources().getString(R.string.qty)
                        + paymentDetailsHotspotQuantity;
            }

            // 0xd is bits 1, 4 and 8: this block runs when the affordability LiveData fires, when
            // the model is replaced, or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                // read paymentDetails.affordability
                paymentDetailsAffordabilityGetIsTrue = ((paymentDetails) != null) ? paymentDetails.getAffordability() : null;
                // Moves observer slot 0 onto the current model's LiveData and drops the observer
                // on the previous one; passing null only unregisters.
                updateLiveDataRegistration(0, paymentDetailsAffordabilityGetIsTrue);
                // read paymentDetails.affordability.getValue()
                paymentDetailsAffordability = ViewDataBinding.safeUnbox((paymentDetailsAffordabilityGetIsTrue != null) ? paymentDetailsAffordabilityGetIsTrue.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    // safeUnbox has already turned a null model, LiveData or value into false, so
                    // an unknown affordability counts as not affordable.
                    if(paymentDetailsAffordability) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read paymentDetails.affordability ? @drawable/rounded_btn_primary : @drawable/rounded_btn_primary_unselected
                payButtonAndroidDrawablePayButtonViewBNamePay00x7f070074 = AppCompatResources.getDrawable(this.backToCardsBtn.getContext(), paymentDetailsAffordability ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected);
                // read paymentDetails.affordability ? View.GONE : View.VISIBLE
                paymentDetailsAffordabilityIsTrueViewGoneViewVisible = paymentDetailsAffordability ? 8 : 0;
            }

            // 0xe is bits 2, 4 and 8, the counterpart for purchasing, and observer slot 1 is moved
            // the same way as slot 0.
            if ((dirtyFlags & 0xeL) != 0) {
                // read paymentDetails.purchasing
                paymentDetailsEnabledGetIsFalse = ((paymentDetails) != null) ? paymentDetails.getPurchasing() : null;
                updateLiveDataRegistration(1, paymentDetailsEnabledGetIsFalse);
                // A null purchasing value unboxes to false, which hides the loader: 0 is
                // View.VISIBLE and 8 is View.GONE.
                paymentDetailsLoadingF1 = ViewDataBinding.safeUnbox((paymentDetailsEnabledGetIsFalse != null) ? paymentDetailsEnabledGetIsFalse.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(paymentDetailsLoadingF1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read paymentDetails.purchasing ? View.VISIBLE : View.GONE
                paymentDetailsEnabledIsTrueViewVisibleViewGone = paymentDetailsLoadingF1 ? 0 : 8;
            }
        }

        // When affordable, the button is enabled with the primary background and receiverDetails
        // is GONE; otherwise the button is disabled, gets the unselected background, and
        // receiverDetails is VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.backToCardsBtn.setEnabled(paymentDetailsAffordability);
            ViewBindingAdapter.setBackground(this.backToCardsBtn, payButtonAndroidDrawablePayButtonViewBNamePay00x7f070074);
            this.receiverDetails.setVisibility(paymentDetailsAffordabilityIsTrueViewGoneViewVisible);
        }
        // Some values fill two views: the single-device USD price goes into two views, and the
        // single-device price goes into footerText and transactionValue.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.receivingAmountValue, paymentDetailsSingleDeviceDiscountPriceInUsd);
            TextViewBindingAdapter.setText(this.bankNameTitle, paymentDetailsSingleDeviceDiscountPriceInUsd);
            TextViewBindingAdapter.setText(this.billedTo, paymentDetailsDiscountPriceInUsd);
            ViewBindings.loadImageUrl(this.currencyNameValueLogo, paymentDetailsHotspotImageUrl1);
            TextViewBindingAdapter.setText(this.bankNameValue, paymentDetailsHotspotDisplayName);
            TextViewBindingAdapter.setText(this.receiverOtherNames, stringFormatQuantityPaymentDetailsHotspotQuantity);
            TextViewBindingAdapter.setText(this.currencyNameValue, paymentDetailsBalanceLabel);
            TextViewBindingAdapter.setText(this.footerText, paymentDetailsSingleDeviceWntPrice);
            TextViewBindingAdapter.setText(this.transactionValue, paymentDetailsSingleDeviceWntPrice);
            TextViewBindingAdapter.setText(this.transactionId, paymentDetailsWntPrice);
            TextViewBindingAdapter.setText(this.transactionTitle, paymentDetailsFormattedWntBalance);

        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView16.getRoot().setVisibility(paymentDetailsEnabledIsTrueViewVisibleViewGone);
        }
        // Runs the loader's pending bindings after this binding's views, so both update in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView16);
    }
}
