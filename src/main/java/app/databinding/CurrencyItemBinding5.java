/*
 * Binds one Currency to a list row, showing its code, name and icon, and routes taps on the row to
 * a Kotlin select callback. Each setter stores a value, raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. The constructor maps the inflated row into view slots, clears
 * their tags, builds the one click listener and calls invalidateAll, so the first pass wires
 * everything. The click path reads the handler and currency when the tap happens, not when they
 * were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.walletscreen.Currency;
import listeners.ClickListener;
import app.util.ViewBindings;

/**
 * Binding for a currency list item.
 */
public class CurrencyItemBinding5 extends CurrencyItemBinding4 implements ClickListener.ClickCallback {

    /**
     * Null because this row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * Bit 0x1 is the select handler, 0x2 the currency and 0x4 a full refresh. The -1 start is
     * replaced by invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 4 is the only view found by id rather than by tag; it reaches the superclass as its
        // first ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 4);
    }

    public CurrencyItemBinding5(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are tagged views and 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private CurrencyItemBinding5(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.symbolText.setTag(null);
        this.flagImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        // Must run after the listener is built, because the 0x4 bit it sets makes executeBindings
        // attach clickCallback to the root.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 22 and 6 select the handler and currency setters; any other id returns false, so the
        // caller knows the variable was not taken.
        if (22 == variableId) {
            setSelectHandler((kotlin.jvm.functions.Function1<Currency, kotlin.Unit>) variable);
        } else if (6 == variableId) {
            setCurrency((Currency) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(@Nullable Currency currency) {
        this.mCurrency = currency;
        // Raised under the same lock executeBindings uses, so a bind in progress cannot drop the
        // bit.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelectHandler(@Nullable kotlin.jvm.functions.Function1<Currency, kotlin.Unit> selectHandler) {
        this.mSelectHandler = selectHandler;
        synchronized (this) {
            // Bit 0x1 is outside the 0x6 and 0x4 masks, so a new handler changes no view; it only
            // matters when onItemClick reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // The position argument is ignored because the row has a single listener. With no handler
        // the tap does nothing, while a set handler is still called even when the currency is
        // null.
        final kotlin.jvm.functions.Function1<Currency, kotlin.Unit> selectHandler = this.mSelectHandler;
        final Currency currency = this.mCurrency;
        if (selectHandler != null) {
            kotlin.Unit unit = selectHandler.invoke(currency);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means bits raised during this pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Currency currency = this.mCurrency;

        String iconUrl = null;
        String text = null;
        String leftText = null;

        // Mask 0x6 covers a new currency (0x2) and a full refresh (0x4). With a null currency the
        // three values stay null and are still pushed to the views below.
        if (((dirtyFlags & 0x6L) != 0) && currency != null) {
            iconUrl = currency.getIconPng();
            text = currency.getCode();
            leftText = currency.getName();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(symbolText, text);
            ViewBindings.loadImage(flagImage, iconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, leftText);
        }

        // Attached only on a full refresh; the listener reads the current handler and currency at
        // tap time, so it never needs rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: earlier bits can be dropped because 0x4 alone runs every
            // step in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
