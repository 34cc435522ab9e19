/*
 * Concrete binding for a pending-order transfer screen. It feeds twelve LiveData values of a
 * PendingOrderViewModel into text, enabled state, a background and visibility, and routes four
 * clicks back to the model. setViewModel or a LiveData change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the LiveData
 * whose bit is set, re-registers it under its slot, and writes only the matching views. An
 * included loader layout is bound alongside; its pending state, invalidation, lifecycle owner and
 * execution are all forwarded from here.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.teldabex.views.PoweredBy;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListener;
import app.p2p.order.PendingOrderViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class TransferDetailsBinding extends ActivityBaseBinding implements ClickListener.ClickCallback {

    /**
     * Declares the one included layout, loader_layout, placed in slot 18 under the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the 46-entry array that mapBindings fills. Slots 0 to 16 and
     * the include slot 18 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final LoaderLayoutBinding loaderLayout;
    private final LinearLayout mboundView1;
    /**
     * The four listeners are built with ids 1, 2, 4 and 3, in field order. The id, not the field
     * name, selects the branch in onItemClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    /**
     * Holds one bit per reason to rebind. Bits 1 to 2048 stand for LiveData slots 0 to 11, 4096
     * for a new view model and 8192 for a full rebind. After construction, every read and write of
     * this field happens under synchronized(this).
     */
    private long mDirtyFlags;

    public TransferDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 46 slots from mapBindings, enough for indexes 0 to 45 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    static {
        // The include entry is attached to slot 0, the root, and lands in slot 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{18}, new int[]{com.teldabex.app.R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldabex.app.R.id.toolbar, 17);
        sViewsWithIds.put(com.teldabex.app.R.id.hideBuyOrderViewWhenSelling, 19);
        sViewsWithIds.put(com.teldabex.app.R.id.info_order_text, 20);
        sViewsWithIds.put(com.teldabex.app.R.id.baseView, 21);
        sViewsWithIds.put(com.teldabex.app.R.id.info_text, 22);
        sViewsWithIds.put(com.teldabex.app.R.id.account_details_constraint_layout, 23);
        sViewsWithIds.put(com.teldabex.app.R.id.account_details_title_text, 24);
        sViewsWithIds.put(com.teldabex.app.R.id.infoLayout, 25);
        sViewsWithIds.put(com.teldabex.app.R.id.informationCircleIcon, 26);
        sViewsWithIds.put(com.teldabex.app.R.id.info_description, 27);
        sViewsWithIds.put(com.teldabex.app.R.id.account_number_label, 28);
        sViewsWithIds.put(com.teldabex.app.R.id.straight_line, 29);
        sViewsWithIds.put(com.teldabex.app.R.id.bank_logo, 30);
        sViewsWithIds.put(com.teldabex.app.R.id.bank_name_label, 31);
        sViewsWithIds.put(com.teldabex.app.R.id.account_name_label, 32);
        sViewsWithIds.put(com.teldabex.app.R.id.wallet_address_label, 33);
        sViewsWithIds.put(com.teldabex.app.R.id.wallet_address, 34);
        sViewsWithIds.put(com.teldabex.app.R.id.wallet_address_copyBtn, 35);
        sViewsWithIds.put(com.teldabex.app.R.id.order_reference_label, 36);
        sViewsWithIds.put(com.teldabex.app.R.id.transaction_charge_label, 37);
        sViewsWithIds.put(com.teldabex.app.R.id.transfer_amount_layout, 38);
        sViewsWithIds.put(com.teldabex.app.R.id.amount_label, 39);
        sViewsWithIds.put(com.teldabex.app.R.id.receive_label, 40);
        sViewsWithIds.put(com.teldabex.app.R.id.transaction_fee_description, 41);
        sViewsWithIds.put(com.teldabex.app.R.id.powered_by, 42);
        sViewsWithIds.put(com.teldabex.app.R.id.progressLayout, 43);
        sViewsWithIds.put(com.teldabex.app.R.id.progressBar, 44);
        sViewsWithIds.put(com.teldabex.app.R.id.empty_view_text, 45);
    }

    private TransferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the located views to ActivityBaseBinding with 12 local field slots, one for each
        // LiveData registered in executeBindings. The toolbar is bound only when slot 17 holds a
        // view.
        super(bindingComponent, root, 12, (ConstraintLayout) bindings[23], (TextView) bindings[24], (TextView) bindings[5], (TextView) bindings[32], (TextView) bindings[2], (TextView) bindings[28], (TextView) bindings[9], (TextView) bindings[39], (TextView) bindings[11], (ImageView) bindings[30], (TextView) bindings[4], (TextView) bindings[31], (ScrollView) bindings[21], (Button) bindings[15], (Button) bindings[14], (TextView) bindings[12], (Button) bindings[3], (TextView) bindings[10], (ConstraintLayout) bindings[16], (TextView) bindings[45], (ConstraintLayout) bindings[19], (TextView) bindings[27], (CardView) bindings[25], (TextView) bindings[20], (TextView) bindings[22], (ImageView) bindings[26], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[36], (PoweredBy) bindings[42], (SpinKitView) bindings[44], (ConstraintLayout) bindings[43], (TextView) bindings[40], (View) bindings[29], (TextView) bindings[13], bindings[17] != null ? ToolbarBinding.bind((View) bindings[17]) : null, (TextView) bindings[8], (TextView) bindings[37], (TextView) bindings[41], (ConstraintLayout) bindings[38], (TextView) bindings[34], (ImageView) bindings[35], (TextView) bindings[33]);
        this.mDirtyFlags = -1L;
        // The tag of each view that executeBindings writes to is cleared once the view has been
        // located.
        this.subtitle.setTag(null);
        this.detailTwo.setTag(null);
        this.detailFour.setTag(null);
        this.detailSix.setTag(null);
        this.caption.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintText.setTag(null);
        this.tertiaryButton.setTag(null);
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loaderLayout = (LoaderLayoutBinding) bindings[18];
        // Registers the loader binding as a child of this binding.
        setContainedBinding(this.loaderLayout);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.note.setTag(null);
        this.badgeIcon.setTag(null);
        this.addressText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // Each ClickListener carries the id that onItemClick switches on. As wired in
        // executeBindings, 1 goes to tertiaryButton, 2 to badgeIcon, 3 to secondaryButton and 4 to
        // primaryButton.
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);
        this.mCallback5 = new ClickListener(this, 4);
        this.mCallback3 = new ClickListener(this, 3);
        // The -1 written above is replaced here by the full-rebind bit. The first executeBindings
        // therefore reads every LiveData and wires the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Pending work in the included loader layout also counts, so callers waiting on this
        // binding also wait for the loader.
        return this.loaderLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 8192 is enough for a full pass, because every mask tested in
        // executeBindings includes it.
        synchronized (this) {
            // Bit 0x2000 marks a full rebind.
            this.mDirtyFlags = 8192L;
        }
        // The loader is invalidated before the rebind request, so both bindings are dirty when it
        // runs.
        this.loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 40 is accepted, the same id that setViewModel passes to notifyPropertyChanged. A
        // value that is not a PendingOrderViewModel throws ClassCastException, and any other id
        // returns false.
        if (40 == variableId) {
            setViewModel((PendingOrderViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int foldID, Object data, int tableID) {
        // foldID is the slot passed to updateLiveDataRegistration in executeBindings, and slot k
        // maps to bit 2^k. For example, slot 3 sets bit 8, which selects the block that reads
        // getCountdownTextLive and writes addressText. Slots 10 and 11 hold LiveData<Boolean>; the
        // rest hold LiveData<String>.
        switch (foldID) {
            case 0:
                return onTitleChanged((LiveData<String>) data, tableID);
            case 1:
                return onAmountChanged((LiveData<String>) data, tableID);
            case 2:
                return onBankNameChanged((LiveData<String>) data, tableID);
            case 3:
                return onSubtitleChanged((LiveData<String>) data, tableID);
            case 4:
                return onInfoTextChanged((LiveData<String>) data, tableID);
            case 5:
                return onOrderTextChanged((LiveData<String>) data, tableID);
            case 6:
                return onWalletAddressChanged((LiveData<String>) data, tableID);
            case 7:
                return onAccountLabelChanged((LiveData<String>) data, tableID);
            case 8:
                return onFooterChanged((LiveData<String>) data, tableID);
            case 9:
                return onDescriptionChanged((LiveData<String>) data, tableID);
            case 10:
                return onButtonEnabledChanged((LiveData<Boolean>) data, tableID);
            case 11:
                return onLoadingChanged((LiveData<Boolean>) data, tableID);
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds the LiveData from getOrderReference, whose value goes to note.
     */
    private boolean onTitleChanged(LiveData<String> data, int tableID) {
        // Only tableID 0 marks the slot dirty. Any other id returns false, so no rebind is
        // requested.
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the LiveData from getReceiveCurrency, whose value goes to hintText.
     */
    private boolean onAmountChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getPayableAmount, whose value goes to detailFour.
     */
    private boolean onBankNameChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the LiveData from getCountdownTextLive, whose value goes to addressText.
     */
    private boolean onSubtitleChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the LiveData from getReceivableAmount, whose value goes to detailSix.
     */
    private boolean onInfoTextChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the LiveData from getAccountNumber, whose value goes to detailTwo.
     */
    private boolean onOrderTextChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the LiveData from getBankName, whose value goes to caption.
     */
    private boolean onWalletAddressChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds the LiveData from getProviderName, whose value goes to subtitle.
     */
    private boolean onAccountLabelChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds the LiveData from getPayInCurrency, whose value goes to feeText.
     */
    private boolean onFooterChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds the LiveData from getStatusText, whose value goes to statusText.
     */
    private boolean onDescriptionChanged(LiveData<String> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds the LiveData from getLoading. Its bit, 1024, drives the enabled state, the
     * background and the loader visibility.
     */
    private boolean onButtonEnabledChanged(LiveData<Boolean> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds the LiveData from getIsError. Its bit, 2048, drives the visibility of
     * contentLayout.
     */
    private boolean onLoadingChanged(LiveData<Boolean> data, int tableID) {
        if (tableID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the loader layout is observed with the same lifecycle.
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PendingOrderViewModel viewModel) {
        // Every LiveData mask includes 4096, so a new model makes the next pass re-read and
        // re-register all twelve slots. That replaces the registrations on the previous model's
        // LiveData. With a null model, every slot is registered as null and the texts become null.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Each branch does nothing while no view model is set, so clicks before setViewModel are
        // ignored.
        boolean flag = false;
        switch (i) {
            case 1:
                flag = (this.mViewModel != null);
                if (flag) {
                    this.mViewModel.copyAccountNumber();
                }
                break;
            case 2:
                flag = (this.mViewModel != null);
                if (flag) {
                    this.mViewModel.copyOrderReference();
                }
                break;
            case 4:
                flag = (this.mViewModel != null);
                if (flag) {
                    this.mViewModel.markOrderCompleted();
                }
                break;
            case 3:
                flag = (this.mViewModel != null);
                if (flag) {
                    this.mViewModel.markTimedOut();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change that arrives during this pass
            // sets new bits and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PendingOrderViewModel model = this.mViewModel;
        String titleLive = null;
        String amountLive = null;
        String subtitleLive = null;
        String descriptionLive = null;
        String footerLive = null;
        String accountLabelLive = null;
        String bankNameLive = null;
        String walletAddressLive = null;
        String orderTextLive = null;
        String infoTextLive = null;
        Drawable buttonBackground = null;
        boolean z = false;
        int loaderVisibility = 0;
        int isErrorLive = 0;
        // 16383 covers bits 0 to 13. When none of them is set, no LiveData is read and every view
        // update below is skipped; only the loader's own pass runs.
        if ((16383 & j) != 0L) {
            // Each mask is 12288 (the new-model and full-rebind bits) plus one slot bit. 12289
            // adds bit 0, so this block runs on a new model, a full rebind or a change in slot 0.
            if ((12289 & j) != 0L) {
                LiveData<String> titleLive2;
                if (model != null) {
                    titleLive2 = model.getOrderReference();
                } else {
                    titleLive2 = null;
                }
                // Registering under slot 0 routes future changes of this LiveData to onFieldChange
                // case 0. A null replaces any earlier registration in that slot.
                updateLiveDataRegistration(0, titleLive2);
                if (titleLive2 != null) {
                    titleLive = titleLive2.getValue();
                }
            }
            if ((12290 & j) != 0L) {
                LiveData<String> amountLive2;
                if (model != null) {
                    amountLive2 = model.getReceiveCurrency();
                } else {
                    amountLive2 = null;
                }
                updateLiveDataRegistration(1, amountLive2);
                if (amountLive2 != null) {
                    amountLive = amountLive2.getValue();
                }
            }
            if ((12292 & j) != 0L) {
                LiveData<String> subtitleLive3;
                if (model != null) {
                    subtitleLive3 = model.getPayableAmount();
                } else {
                    subtitleLive3 = null;
                }
                updateLiveDataRegistration(2, subtitleLive3);
                if (subtitleLive3 != null) {
                    subtitleLive = subtitleLive3.getValue();
                }
            }
            if ((12296 & j) != 0L) {
                LiveData<String> descriptionLive2;
                if (model != null) {
                    descriptionLive2 = model.getCountdownTextLive();
                } else {
                    descriptionLive2 = null;
                }
                updateLiveDataRegistration(3, descriptionLive2);
                if (descriptionLive2 != null) {
                    descriptionLive = descriptionLive2.getValue();
                }
            }
            if ((12304 & j) != 0L) {
                LiveData<String> footerLive3;
                if (model != null) {
                    footerLive3 = model.getReceivableAmount();
                } else {
                    footerLive3 = null;
                }
                updateLiveDataRegistration(4, footerLive3);
                if (footerLive3 != null) {
                    footerLive = footerLive3.getValue();
                }
            }
            if ((12320 & j) != 0L) {
                LiveData<String> accountLabelLive2;
                if (model != null) {
                    accountLabelLive2 = model.getAccountNumber();
                } else {
                    accountLabelLive2 = null;
                }
                updateLiveDataRegistration(5, accountLabelLive2);
                if (accountLabelLive2 != null) {
                    accountLabelLive = accountLabelLive2.getValue();
                }
            }
            if ((12352 & j) != 0L) {
                LiveData<String> bankNameLive2;
                if (model != null) {
                    bankNameLive2 = model.getBankName();
                } else {
                    bankNameLive2 = null;
                }
                updateLiveDataRegistration(6, bankNameLive2);
                if (bankNameLive2 != null) {
                    bankNameLive = bankNameLive2.getValue();
                }
            }
            if ((12416 & j) != 0L) {
                LiveData<String> walletAddressLive2;
                if (model != null) {
                    walletAddressLive2 = model.getProviderName();
                } else {
                    walletAddressLive2 = null;
                }
                updateLiveDataRegistration(7, walletAddressLive2);
                if (walletAddressLive2 != null) {
                    walletAddressLive = walletAddressLive2.getValue();
                }
            }
            if ((12544 & j) != 0L) {
                LiveData<String> orderTextLive2;
                if (model != null) {
                    orderTextLive2 = model.getPayInCurrency();
                } else {
                    orderTextLive2 = null;
                }
                updateLiveDataRegistration(8, orderTextLive2);
                if (orderTextLive2 != null) {
                    orderTextLive = orderTextLive2.getValue();
                }
            }
            if ((12800 & j) != 0L) {
                LiveData<String> infoTextLive2;
                if (model != null) {
                    infoTextLive2 = model.getStatusText();
                } else {
                    infoTextLive2 = null;
                }
                updateLiveDataRegistration(9, infoTextLive2);
                if (infoTextLive2 != null) {
                    infoTextLive = infoTextLive2.getValue();
                }
            }
            if ((13312 & j) != 0L) {
                LiveData<Boolean> loadingLive;
                if (model != null) {
                    loadingLive = model.getLoading();
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(10, loadingLive);
                // safeUnbox turns a null value into false, so a missing model or LiveData counts
                // as not loading.
                boolean loadingValue = ViewDataBinding.safeUnbox(loadingLive != null ? loadingLive.getValue() : null);
                if ((j & 13312L) != 0L) {
                    j |= loadingValue ? 131072L : 65536L;
                }
                // Example: loading true gives loaderVisibility 0 (VISIBLE), disabled primary and
                // secondary buttons and the unselected background. False gives 8 (GONE), enabled
                // buttons and rounded_btn_primary.
                boolean notLoading = !loadingValue;
                // The loader is shown while loading; the buttons are enabled otherwise.
                loaderVisibility = loadingValue ? 0 : 8;
                if ((j & 13312L) != 0L) {
                    j |= notLoading ? 32768L : 16384L;
                }
                // The drawable is loaded with the secondary button's context because that is the
                // button it is applied to.
                if (notLoading) {
                    buttonBackground = AppCompatResources.getDrawable(this.secondaryButton.getContext(), com.teldabex.app.R.drawable.rounded_btn_primary);
                } else {
                    buttonBackground = AppCompatResources.getDrawable(this.secondaryButton.getContext(), com.teldabex.app.R.drawable.rounded_btn_primary_unselected);
                }
                z = ViewDataBinding.safeUnbox(notLoading);
            }
            if ((14336 & j) != 0L) {
                LiveData<Boolean> isErrorData;
                if (model != null) {
                    isErrorData = model.getIsError();
                } else {
                    isErrorData = null;
                }
                updateLiveDataRegistration(11, isErrorData);
                // A null flag counts as false, which hides contentLayout with GONE (8); true shows
                // it with VISIBLE (0).
                boolean isErrorValue = ViewDataBinding.safeUnbox(isErrorData != null ? isErrorData.getValue() : null);
                if ((14336 & j) != 0L) {
                    j |= isErrorValue ? 524288L : 262144L;
                }
                isErrorLive = isErrorValue ? 0 : 8;
            }
        }
        // View writes use the same masks as the reads, so a view is only touched when its source
        // value was re-read in this pass.
        if ((12416 & j) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, walletAddressLive);
        }
        if ((12320 & j) != 0L) {
            TextViewBindingAdapter.setText(this.detailTwo, accountLabelLive);
        }
        if ((12292 & j) != 0L) {
            TextViewBindingAdapter.setText(this.detailFour, subtitleLive);
        }
        if ((j & 12304L) != 0L) {
            TextViewBindingAdapter.setText(this.detailSix, footerLive);
        }
        if ((12352 & j) != 0L) {
            TextViewBindingAdapter.setText(this.caption, bankNameLive);
        }
        // Listeners are set only on a full rebind, since they do not depend on the model. The
        // callbacks read mViewModel at click time.
        if ((8192 & j) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback5);
            this.secondaryButton.setOnClickListener(this.mCallback3);
            this.tertiaryButton.setOnClickListener(this.mCallback2);
            this.badgeIcon.setOnClickListener(this.mCallback4);
        }
        // Only the primary and secondary buttons follow the loading state; tertiaryButton and
        // badgeIcon are not changed here.
        if ((13312 & j) != 0L) {
            this.primaryButton.setEnabled(z);
            ViewBindingAdapter.setBackground(this.secondaryButton, buttonBackground);
            this.secondaryButton.setEnabled(z);
            // The loader layout is shown or hidden through its root view, using the value read
            // from slot 10.
            this.loaderLayout.getRoot().setVisibility(loaderVisibility);
        }
        if ((12290 & j) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, amountLive);
        }
        if ((j & 12800L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, infoTextLive);
        }
        if ((j & 14336L) != 0L) {
            this.contentLayout.setVisibility(isErrorLive);
        }
        if ((12289 & j) != 0L) {
            TextViewBindingAdapter.setText(this.note, titleLive);
        }
        if ((12296 & j) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, descriptionLive);
        }
        if ((j & 12544L) != 0L) {
            TextViewBindingAdapter.setText(this.feeText, orderTextLive);
        }
        // Runs the loader layout's pending bindings after this binding's own views have been
        // written.
        ViewDataBinding.executeBindingsOn(this.loaderLayout);
    }

}
