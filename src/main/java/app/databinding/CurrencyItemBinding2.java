/*
 * Binds one preferred-currency row. The currency's icon, code and name go into an ImageView and
 * two TextViews, its checked state shows or hides a CheckBox, and a row click reports the currency
 * to a selection listener. setCurrency also registers the currency as observed local field 0, so
 * its property changes come back through onFieldChange and set dirty bits that executeBindings
 * consumes. The bits are 1 for the currency, 2 for the listener, 4 for a change to the currency's
 * property 4, and 8 for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PreferredCurrency;
import app.util.ViewBindings;
import app.adapters.PreferredCurrencyAdapter;
import listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CurrencyItemBinding2 extends CurrencyItemBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1;

    public CurrencyItemBinding2(DataBindingComponent rootComponent, View rootView) {
        // There are six view slots; slot 5, the linearLayout3 view, is found by its id through
        // sViewsWithIds.
        this(rootComponent, rootView, mapBindings(rootComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private CurrencyItemBinding2(DataBindingComponent rootComponent, View rootView, Object[] boundData) {
        // One observed field; onFieldChange handles only field id 0, the currency.
        super(
                rootComponent,
                rootView,
                1,
                (CheckBox) boundData[2],
                (LinearLayout) boundData[5],
                (TextView) boundData[3],
                (ImageView) boundData[1],
                (TextView) boundData[4]
        );
        currencySelected.setTag(null);
        rootLayout = (ConstraintLayout) boundData[0];
        rootLayout.setTag(null);
        currencyCode.setTag(null);
        currencyImage.setTag(null);
        currencyName.setTag(null);
        setRootTag(rootView);
        clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 8, so the first executeBindings sets the listener,
        // texts, icon and CheckBox visibility.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 5);
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object state, int keyValue) {
        if (fieldId != 0) {
            return false;
        }

        return onChangeCurrency((PreferredCurrency) state, keyValue);
    }

    private boolean onChangeCurrency(PreferredCurrency observedState, int keyValue) {
        // Key 0 means the whole object changed and is marked like a new currency. Key 4 sets bit
        // 4, which only refreshes the CheckBox visibility. Any other key is ignored and returns
        // false.
        if (keyValue == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        if (keyValue != 4) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        if (6 == fieldId) {
            setCurrency((PreferredCurrency) value);
            return true;
        }

        if (19 != fieldId) {
            return false;
        }

        setCurrencyListener((PreferredCurrencyAdapter.CurrencySelectionListener) value);
        return true;
    }

    @Override
    public void setCurrency(PreferredCurrency nextValue) {
        // Registering before the assignment moves observation from the previous currency to this
        // one, so changes on an old item no longer dirty this binding.
        updateRegistration(0, nextValue);
        mCurrency = nextValue;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCurrencyListener(PreferredCurrencyAdapter.CurrencySelectionListener nextValue) {
        mCurrencyListener = nextValue;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferredCurrency currentCurrency = mCurrency;
        String currencyCode = null;
        int flagIcon = 0;
        String currencyName = null;
        int checkVisibility = 0;
        // Mask 13 is bits 1, 4 and 8; mask 9 is bits 1 and 8. A property-4 change therefore
        // recomputes only the visibility and leaves the texts and icon untouched.
        if ((dirtyFlags & 13L) != 0) {
            if ((dirtyFlags & 9L) != 0 && currentCurrency != null) {
                flagIcon = currentCurrency.getIcon();
                currencyCode = currentCurrency.getCurrencyCode();
                currencyName = currentCurrency.getName();
            }
            // A null currency counts as unchecked.
            boolean isChecked = currentCurrency != null && currentCurrency.isChecked();
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= isChecked
                        ? 32L
                        : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: a checked currency shows the CheckBox, and an
            // unchecked one removes it from the layout.
            checkVisibility = isChecked
                    ? 0
                    : 8;
        }

        if ((dirtyFlags & 13L) != 0) {
            currencySelected.setVisibility(checkVisibility);
        }

        if ((dirtyFlags & 8L) != 0) {
            // The click listener is attached only on invalidate-all. onItemClick reads
            // mCurrencyListener at click time, so setting the listener needs no view work.
            rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.currencyCode, currencyCode);
            ViewBindings.setImageResourceId(currencyImage, flagIcon);
            TextViewBindingAdapter.setText(this.currencyName, currencyName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A click with no listener is dropped, and the currency handed on may be null.
        PreferredCurrency selectedCurrency = mCurrency;
        PreferredCurrencyAdapter.CurrencySelectionListener listener = mCurrencyListener;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onCurrencySelected(selectedCurrency);
        }
    }

}
