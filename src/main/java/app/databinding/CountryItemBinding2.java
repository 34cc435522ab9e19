/*
 * Binds one country row. setCountry and setCountryList store values and set dirty bits.
 * executeBindings then writes the country's flag emoji and name into two TextViews and attaches a
 * click listener to the row container. Clicks come back through onItemClick, which passes the
 * current country to the current CountryClickListener. The dirty bits are 1 for the country, 2 for
 * the listener and 4 for invalidate-all, and they are read and written only inside synchronized
 * blocks on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Country;
import app.callback.CountryClickListener;
import listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountryItemBinding2 extends CountryItemBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final View.OnClickListener clickListener;

    /**
     * Holds -1 (all bits) only until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    public CountryItemBinding2(DataBindingComponent rootComponent, View rootView) {
        // There are 3 view slots: index 0 is the root LinearLayout, and 1 and 2 are the two
        // TextViews handed to the superclass.
        this(rootComponent, rootView, mapBindings(rootComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding2(DataBindingComponent rootComponent, View rootView, Object[] boundData) {
        // No observed fields (0), so onFieldChange always reports no change.
        super(
                rootComponent,
                rootView,
                0,
                (TextView) boundData[1],
                (TextView) boundData[2]
        );
        countryName.setTag(null);
        container = (LinearLayout) boundData[0];
        container.setTag(null);
        countryCode.setTag(null);
        setRootTag(rootView);
        // Row clicks are routed back to this binding's onItemClick.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object state, int keyValue) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Variable id 5 is the country and 18 is the listener; any other id returns false, so the
        // caller knows it was not handled.
        if (5 == fieldId) {
            setCountry((Country) value);
            return true;
        }

        if (18 != fieldId) {
            return false;
        }

        setCountryList((CountryClickListener<Country>) value);
        return true;
    }

    @Override
    public void setCountry(Country nextValue) {
        mCountry = nextValue;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCountryList(CountryClickListener<Country> nextValue) {
        mCountryList = nextValue;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Country currentCountry = mCountry;
        String flagText = null;
        String nameValue = null;
        if ((dirtyFlags & 5L) != 0 && currentCountry != null) {
            flagText = currentCountry.getCountryFlagEmoji();
            nameValue = currentCountry.getName();
        }

        // Mask 5 covers the country bit 1 and the invalidate bit 4. A null country still writes
        // both views, and both texts stay null.
        if ((dirtyFlags & 5L) != 0) {
            // countryCode receives the flag emoji and countryName the country name.
            TextViewBindingAdapter.setText(countryCode, flagText);
            TextViewBindingAdapter.setText(countryName, nameValue);
        }

        // Only invalidate-all attaches the listener. Bit 2 from setCountryList causes no view
        // work, because onItemClick reads mCountryList when the click happens.
        if ((dirtyFlags & 4L) != 0) {
            container.setOnClickListener(clickListener);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, so a listener set after binding is still used; with
        // no listener the click does nothing.
        Country selectedCountry = mCountry;
        CountryClickListener<Country> listener = mCountryList;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onCountryClick(selectedCountry);
        }
    }

}
