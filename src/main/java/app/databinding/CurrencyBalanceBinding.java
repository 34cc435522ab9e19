/*
 * Shows a currency swap summary from a SwapViewModel: both rate texts, the receive and pay
 * amounts, a charge label, and the symbol and SVG icon of the from and to balances. Taps on the
 * back and next buttons go to a single Kotlin click function. Three flag bits drive rebinding: 0x1
 * for a new click function, 0x2 for a new view model, and 0x4 for a full refresh set by
 * invalidateAll. executeBindings copies and clears the bits, reads the view model and its two
 * CurrencyBalance objects, then writes text and loads icons; listeners are attached only on a full
 * refresh. Taps reach onItemClick through ClickListener objects tagged with source ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance;

import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import listeners.ClickListener;
import app.viewmodel2.SwapViewModel;

public class CurrencyBalanceBinding extends ActionBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 13 to 20 hold views that have ids but no bound value; mapBindings finds them by id
        // rather than by binding tag.
        sViewsWithIds.put(R.id.top_icon, 13);
        sViewsWithIds.put(R.id.textView10, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.textView17, 16);
        sViewsWithIds.put(R.id.textView19, 17);
        sViewsWithIds.put(R.id.textView20, 18);
        sViewsWithIds.put(R.id.textView21, 19);
        sViewsWithIds.put(R.id.textView22, 20);
    }

    private final ConstraintLayout mRootView;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CurrencyBalanceBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: 0 to 12 for the root and the bound views, 13 to 20 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CurrencyBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view each parent field receives; slot 0, the root
        // ConstraintLayout, is kept in this class instead.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[12], (ImageView) bindings[15], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[7], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (ImageView) bindings[13], (TextView) bindings[10]);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.logoImage.setTag(null);
        this.priceText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll, because the first bind pass attaches
        // them: source id 1 to the back button and 2 to the next button.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 passes both the 0x6 check for content and the 0x4 check for listeners, so a
            // full refresh redoes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 25 takes the click function and 40 the view model; the casts throw ClassCastException if
     * a caller passes the wrong type for either id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setClickListener((Function1<View, Unit>) variable);
        } else if (40 == variableId) {
            setItem((SwapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(Function1<View, Unit> ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No check in executeBindings includes bit 0x1, since onItemClick looks the function
            // up at tap time; the rebind requested here changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setItem(SwapViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread every string and icon from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, View callbackArg_0) {
        // The field is read on each tap, so a function set after binding takes effect on the next
        // tap with no rebind.
        final Function1<View, Unit> cache_clickListener = clickListener;

        // With no function set, a tap does nothing.
        if (cache_clickListener != null ? true : false) {
            // Both source ids call the same function with the tapped view, so the receiver tells
            // back from next by the view it is given.
            switch (sourceId) {
                case 2:
                    {
                        cache_clickListener.invoke(callbackArg_0);
                    }
                    break;
                case 1:
                    {
                        cache_clickListener.invoke(callbackArg_0);
                    }
                    break;
            }
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SwapViewModel cache_item = item;
        String inverseRateText = null;
        String rateText = null;
        String receiveAmountLabel = null;
        String receiveAmountString = null;
        String payAmountString = null;
        String chargeLabel = null;
        String fromIconUrlSvg = null;
        String toIconUrlSvg = null;
        String toSymbol = null;
        String fromSymbol = null;

        // 0x6 admits the view model bit and the full-refresh bit; a change to the click function
        // alone, flags 0x1, gives 0x1 & 0x6 = 0 and skips all reads.
        if ((dirtyFlags & 0x6L) != 0L) {
            CurrencyBalance toBalance = null;
            CurrencyBalance fromBalance = null;
            if (cache_item != null) {
                inverseRateText = cache_item.getInverseRateText();
                rateText = cache_item.getRateText();
                receiveAmountLabel = cache_item.getReceiveAmountLabel();
                toBalance = cache_item.getToBalance();
                fromBalance = cache_item.getFromBalance();
                receiveAmountString = cache_item.getReceiveAmountString();
                payAmountString = cache_item.getPayAmountString();
                chargeLabel = cache_item.getChargeLabel();
            }

            // Each balance is checked on its own, so if one side is missing the other side's
            // symbol and icon are still filled.
            if (toBalance != null) {
                toSymbol = toBalance.getSymbol();
                toIconUrlSvg = toBalance.getIconUrlSvg();
            }

            if (fromBalance != null) {
                fromIconUrlSvg = fromBalance.getIconUrlSvg();
                fromSymbol = fromBalance.getSymbol();
            }
        }
        // This runs only on a full refresh, normally the one started by the constructor; the
        // ClickListener objects look up the current function themselves, so they are not
        // reattached when it changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.backButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, inverseRateText);
            TextViewBindingAdapter.setText(this.subtitleText, rateText);
            TextViewBindingAdapter.setText(this.labelText, receiveAmountLabel);
            TextViewBindingAdapter.setText(this.valueText, receiveAmountString);
            // detailText and logoImage show the from balance, and priceText and thumbnailImage the
            // to balance; each icon URL goes to ViewBindings.loadSvgUrl as read, null when its
            // balance is missing.
            TextViewBindingAdapter.setText(this.detailText, fromSymbol);
            ViewBindings.loadSvgUrl(this.logoImage, fromIconUrlSvg);
            TextViewBindingAdapter.setText(this.priceText, toSymbol);
            ViewBindings.loadSvgUrl(this.thumbnailImage, toIconUrlSvg);
            TextViewBindingAdapter.setText(this.nameText, payAmountString);
            TextViewBindingAdapter.setText(this.noteText, chargeLabel);
        }
    }
}
