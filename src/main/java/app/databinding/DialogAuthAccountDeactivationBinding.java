/*
 * Binds the PIN dialog's three changing texts and keeps the account view model for other code.
 * Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose own bit, or the
 * full-invalidation bit, is set. mapBindings finds the views and passes them to the superclass,
 * which owns the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

import app.viewmodel2.AccountViewModel;

/**
 * Binds the account PIN dialog: errorMessage fills subtitleText, pinCode fills hintText, and
 * enabled shows titleText, the forgot-PIN link. Bits: 0x1 enabled, 0x2 pinCode, 0x4 errorMessage,
 * 0x8 state, 0x10 a full invalidation.
 */
public class DialogAuthAccountDeactivationBinding extends PinEntryBinding9 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that have no binding expressions to slots 5 to 10 of the array mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 4 are the root, the three bound texts and the animation, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.submit_btn, 6);
        sViewsWithIds.put(R.id.pin_field, 7);
        sViewsWithIds.put(R.id.fingerPrintImageView, 8);
        sViewsWithIds.put(R.id.counter_text, 9);
        sViewsWithIds.put(R.id.close_btn, 10);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public DialogAuthAccountDeactivationBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the five tagged views plus the six mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogAuthAccountDeactivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass constructor declares its parameters,
        // not in slot order. A cast that does not match the view's type throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (CirclePinField) bindings[7]
                , (TextView) bindings[1]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with the full-invalidation bit, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter, and an unknown id returns false. A value of the wrong type
        // throws ClassCastException from the cast.
        if (13 == variableId) {
            setEnabled((Boolean) variable);
        } else if (33 == variableId) {
            setPinCode((String) variable);
        } else if (5 == variableId) {
            setErrorMessage((String) variable);
        } else if (35 == variableId) {
            setState((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // ORed in, so other pending changes survive until the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPinCode(@Nullable String pinCode) {
        this.pinCode = pinCode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        this.errorMessage = errorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No view reads the state; it is held for code that reads it from the binding.
     */
    @Override
    public void setState(@Nullable AccountViewModel state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together, so a setter running during the rebind
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set in between may show in this
        // pass and again in the next.
        Boolean enabled = this.enabled;
        String pinCode = this.pinCode;
        String errorMessage = this.errorMessage;
        // 0x11 matches either the enabled bit or a full invalidation. Example: after setPinCode
        // alone, dirtyFlags is 0x2, so only the hintText block below runs.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null flag counts as false and hides the link.
            this.titleText.setVisibility(ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, pinCode);
        }
        // errorMessage follows the same pattern with mask 0x14. After invalidateAll, 0x10 matches
        // all three masks, so every text is refreshed.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, errorMessage);
        }
    }
}
