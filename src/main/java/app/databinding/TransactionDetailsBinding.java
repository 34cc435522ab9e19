/*
 * Binds a PendingOrderViewModel2 into a transaction-details screen. Ten TextViews show
 * LiveData<String> values from the model, and an included loader layout is shown or hidden from
 * its isLoading LiveData. setPaymentInfo, or setVariable with id 40, stores the model and requests
 * a rebind; executeBindings then reads each LiveData, registers it in local slots 0-10 and writes
 * the views. When an observed LiveData later changes, onFieldChange routes its slot to a handler
 * that raises one dirty bit, so the next pass re-reads and rewrites only that value. Every path
 * changes the shared dirty-flag word under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.p2p.order.PendingOrderViewModel2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.app.R;
import com.teldabex.teldabex.views.PoweredBy;

public class TransactionDetailsBinding extends PaymentDetailsBinding {

    /**
     * 29 slots: 0 is the root FrameLayout, 1-10 are the tagged bound TextViews, 11 is the included
     * loader binding, and 12-28 are the views listed by id below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(29);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The root in slot 0 includes loader_layout, whose binding is placed in slot 11.
        INCLUDES.setIncludes(0, new String[] { "loader_layout" }, new int[] { 11 }, new int[] { R.layout.loader_layout });
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id here fixes the array slot the constructor reads; for example, confirmButton is
        // slot 24 and progressBar is slot 28.
        VIEWS_WITH_IDS.put(R.id.successImage, 12);
        VIEWS_WITH_IDS.put(R.id.successLabel, 13);
        VIEWS_WITH_IDS.put(R.id.amountSentCurrencyText, 14);
        VIEWS_WITH_IDS.put(R.id.transactionDetailsLabel, 15);
        VIEWS_WITH_IDS.put(R.id.dateLabel, 16);
        VIEWS_WITH_IDS.put(R.id.currencyLabel, 17);
        VIEWS_WITH_IDS.put(R.id.quantityLabel, 18);
        VIEWS_WITH_IDS.put(R.id.quantity, 19);
        VIEWS_WITH_IDS.put(R.id.paymentMethodLabel, 20);
        VIEWS_WITH_IDS.put(R.id.amountLabel, 21);
        VIEWS_WITH_IDS.put(R.id.providersNameLabel, 22);
        VIEWS_WITH_IDS.put(R.id.providersPhoneNumberLabel, 23);
        VIEWS_WITH_IDS.put(R.id.confirmButton, 24);
        VIEWS_WITH_IDS.put(R.id.back_btn, 25);
        VIEWS_WITH_IDS.put(R.id.appealButton, 26);
        VIEWS_WITH_IDS.put(R.id.powered_by, 27);
        VIEWS_WITH_IDS.put(R.id.progressBar, 28);
    }

    /**
     * The included child binding; pending checks, invalidations, the lifecycle owner and binding
     * passes are all forwarded to it.
     */
    private final AnimationBinding loaderLayout;
    private final FrameLayout loaderFrame;
    /**
     * Bit layout: values 1 through 1024 are the eleven observed LiveData slots (slot n sets 1 <<
     * n), 2048 marks a new paymentInfo and 4096 a full invalidation; -1 makes the binding pending
     * before its first pass.
     */
    private long dirtyFlags = -1;

    public TransactionDetailsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Only change index 0 raises the bit; the handlers below differ only in which bit they set.
     */
    private boolean onChangeDataField4(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField8(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField0(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField16(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField1(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField6(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField5(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField10(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField3(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the Boolean loading flag, which owns bit 128.
     */
    private boolean onChangeLoadingFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataField9(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataField0((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataField1((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataField4((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataField3((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataField16((LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataField5((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataField6((LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLoadingFlag((LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeDataField8((LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataField9((LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataField10((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner, so the child loader binding gets the same
        // owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setPaymentInfo(PendingOrderViewModel2 paymentInfo) {
        // Replacing the model sets bit 2048, which every field mask contains, so the next pass
        // re-reads all eleven LiveData values and re-registers them against the new model.
        this.paymentInfo = paymentInfo;
        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        // Property id 40 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are taken and cleared in one locked step. LiveData changes arriving during the
            // pass raise new bits, which leads to another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        // 0 is View.VISIBLE, but this value is only applied when the loading mask matches, and in
        // that case it has always been overwritten first.
        int loaderLayoutVisibility = 0;
        PendingOrderViewModel2 paymentInfo = this.paymentInfo;
        String paymentInfoPayableAmountWithCurrency = null;
        String paymentInfoReceivableAmountText = null;
        String paymentInfoPayableAmountText = null;
        String paymentInfoPhoneNumberDisplay = null;
        String paymentInfoOrderDescription = null;
        String paymentInfoPaymentMethod = null;
        String paymentInfoPayInCurrency = null;
        String paymentInfoOrderSummary = null;
        String paymentInfoCreatedAt = null;
        String paymentInfoProviderName = null;

        // 8191 covers every bit from 1 through 4096, so the read phase is skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 8191L) != 0) {
            // Each mask is 6144 (new model 2048 plus full invalidation 4096) plus one LiveData
            // bit. Here 6144 + 1 = 6145, so the value is re-read after a new model, a full
            // invalidation, or a change in slot 0 only.
            if ((dirtyFlags & 6145L) != 0) {
                // read paymentInfo.payableAmountWithCurrency
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getPayableAmountWithCurrency() : null;
                // Points the observer in slot 0 at the current LiveData; passing null when there
                // is no model drops the old observation.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // getValue can return null when the LiveData holds no value yet, and the view
                    // is then given null.
                    paymentInfoPayableAmountWithCurrency = liveData.getValue();
                }
            }
            if ((dirtyFlags & 6146L) != 0) {
                // read paymentInfo.receivableAmountText
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getReceivableAmountText() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    paymentInfoReceivableAmountText = liveData.getValue();
                }
            }
            // Slot 2 (bit 4) feeds amountText, while slot 0 above feeds subtitleText.
            if ((dirtyFlags & 6148L) != 0) {
                // read paymentInfo.payableAmountText
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getPayableAmountText() : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    paymentInfoPayableAmountText = liveData.getValue();
                }
            }
            // Example: a change to the phone LiveData sets bit 8. 8 & 6152 = 8 while every other
            // mask misses it, so only phoneText is rewritten.
            if ((dirtyFlags & 6152L) != 0) {
                // read paymentInfo.phoneNumberDisplay
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getPhoneNumberDisplay() : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    paymentInfoPhoneNumberDisplay = liveData.getValue();
                }
            }
            if ((dirtyFlags & 6160L) != 0) {
                // read paymentInfo.orderDescription
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getOrderDescription() : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    paymentInfoOrderDescription = liveData.getValue();
                }
            }
            if ((dirtyFlags & 6176L) != 0) {
                // read paymentInfo.paymentMethod
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getPaymentMethod() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    paymentInfoPaymentMethod = liveData.getValue();
                }
            }
            if ((dirtyFlags & 6208L) != 0) {
                // read paymentInfo.payInCurrency
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getPayInCurrency() : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    paymentInfoPayInCurrency = liveData.getValue();
                }
            }
            // Mask 6272 is 6144 + 128, the loading flag's bit.
            if ((dirtyFlags & 6272L) != 0) {
                // read paymentInfo.isLoading
                LiveData<Boolean> liveData = (paymentInfo != null) ? paymentInfo.isLoading() : null;
                updateLiveDataRegistration(7, liveData);
                // safeUnbox turns a null Boolean, a missing LiveData or a missing model into
                // false, which hides the loader.
                boolean paymentInfoIsLoading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 6272L) != 0) {
                    if (paymentInfoIsLoading) {
                        // These bits go only into the local copy and do not feed back into the
                        // dirty-flag field.
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                // the loader is shown only while loading
                loaderLayoutVisibility = paymentInfoIsLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 6400L) != 0) {
                // read paymentInfo.orderSummary
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getOrderSummary() : null;
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    paymentInfoOrderSummary = liveData.getValue();
                }
            }
            if ((dirtyFlags & 6656L) != 0) {
                // read paymentInfo.createdAt
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getCreatedAt() : null;
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    paymentInfoCreatedAt = liveData.getValue();
                }
            }
            // 7168 is 6144 + 1024, the bit for slot 10.
            if ((dirtyFlags & 7168L) != 0) {
                // read paymentInfo.providerName
                LiveData<String> liveData = (paymentInfo != null) ? paymentInfo.getProviderName() : null;
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    paymentInfoProviderName = liveData.getValue();
                }
            }
        }
        // The write phase uses the same masks as the reads, so a view is touched only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 6148L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, paymentInfoPayableAmountText);
        }
        if ((dirtyFlags & 6145L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, paymentInfoPayableAmountWithCurrency);
        }
        if ((dirtyFlags & 6160L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, paymentInfoOrderDescription);
        }
        if ((dirtyFlags & 6208L) != 0) {
            TextViewBindingAdapter.setText(this.detailOneText, paymentInfoPayInCurrency);
        }
        if ((dirtyFlags & 6272L) != 0) {
            // Sets visibility on the included layout's root view, not on a view of this layout.
            this.loaderLayout.getRoot().setVisibility(loaderLayoutVisibility);
        }
        if ((dirtyFlags & 6176L) != 0) {
            TextViewBindingAdapter.setText(this.detailThreeText, paymentInfoPaymentMethod);
        }
        if ((dirtyFlags & 7168L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, paymentInfoProviderName);
        }
        if ((dirtyFlags & 6152L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, paymentInfoPhoneNumberDisplay);
        }
        if ((dirtyFlags & 6656L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, paymentInfoCreatedAt);
        }
        if ((dirtyFlags & 6146L) != 0) {
            TextViewBindingAdapter.setText(this.footerCaptionText, paymentInfoReceivableAmountText);
        }
        if ((dirtyFlags & 6400L) != 0) {
            TextViewBindingAdapter.setText(this.helpText, paymentInfoOrderSummary);
        }
        // Runs the loader child's own pending bindings after this layout's views are written.
        ViewDataBinding.executeBindingsOn(this.loaderLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (this.loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4096 is inside every mask, so all views and registrations
            // are redone on the next pass.
            this.dirtyFlags = 4096;
        }
        // The child is invalidated too, so its views are rebound when this binding next runs.
        this.loaderLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (40 == variableId) {
            setPaymentInfo((PendingOrderViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    private TransactionDetailsBinding(DataBindingComponent component, View view, Object[] objects) {
        // 11 is the local field count, matching observed slots 0-10. The remaining arguments are
        // picked from the mapped array by slot, for example objects[24] (confirmButton) and
        // objects[28] (progressBar).
        super(component, view, 11
            , (TextView) objects[21]
            , (TextView) objects[6]
            , (TextView) objects[1]
            , (TextView) objects[14]
            , (Button) objects[26]
            , (Button) objects[25]
            , (Button) objects[24]
            , (TextView) objects[2]
            , (TextView) objects[4]
            , (TextView) objects[17]
            , (TextView) objects[16]
            , (TextView) objects[5]
            , (TextView) objects[20]
            , (PoweredBy) objects[27]
            , (SpinKitView) objects[28]
            , (TextView) objects[9]
            , (TextView) objects[22]
            , (TextView) objects[10]
            , (TextView) objects[23]
            , (TextView) objects[19]
            , (TextView) objects[18]
            , (ImageView) objects[12]
            , (TextView) objects[13]
            , (TextView) objects[3]
            , (TextView) objects[15]
            , (TextView) objects[8]
            , (TextView) objects[7]
            );
        // Binding tags on the root and on the ten bound TextViews are cleared once they are
        // mapped.
        this.amountText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.detailOneText.setTag(null);
        this.loaderFrame = (FrameLayout) objects[0];
        this.loaderFrame.setTag(null);
        // The included binding comes from slot 11, as declared in INCLUDES.
        this.loaderLayout = (AnimationBinding) objects[11];
        setContainedBinding(this.loaderLayout);
        this.detailThreeText.setTag(null);
        this.actionText.setTag(null);
        this.phoneText.setTag(null);
        this.dateText.setTag(null);
        this.footerCaptionText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(view);
        // Construction ends with a full invalidation, so the first pass binds everything.
        invalidateAll();
    }

}
