/*
 * Binds the reset-PIN screen to one Boolean, mEnabled, which switches the prompt, the number of
 * confirm-PIN cells and the error text between two modes. setEnabled raises bit 0x2 and
 * invalidateAll sets 0x4; both fall under the 0x6 mask that executeBindings uses to update views.
 * An included loader layout, loaderBinding2, is registered as local field 0 and as a contained
 * binding, so its changes mark this binding dirty. Every pass here ends by executing the loader's
 * bindings, and hasPendingBindings and invalidateAll also cover the loader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

/**
 * Binding used with Reset PIN
 */
public class ResetPinBinding extends PinResetChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes2;
    @Nullable
    private static final SparseIntArray sViewsWithIds2;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView descText;

    @Nullable
    private final ToolbarBinding loaderBinding3;

    /**
     * Bit 0x1 is a loader change, 0x2 a new enabled value and 0x4 a full refresh. The -1 start is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags2 = -1L;

    static {
        // Eleven slots; the layout in slot 1 includes loader_layout, whose binding lands in slot
        // 6.
        sIncludes2 = new ViewDataBinding.IncludedLayouts(11);
        sIncludes2.setIncludes(1, new String[] {"loader_layout"}, new int[] {6}, new int[] {R.layout.loader_layout});
        sViewsWithIds2 = new SparseIntArray();
        // These four views are found by id and fill slots 7 to 10.
        sViewsWithIds2.put(R.id.desc_text, 7);
        sViewsWithIds2.put(R.id.new_pin, 8);
        sViewsWithIds2.put(R.id.confirm_pin, 9);
        sViewsWithIds2.put(R.id.btn_reset_pin, 10);
    }

    public ResetPinBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes2, sViewsWithIds2));
    }

    private ResetPinBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // A local field count of 1 reserves the one observed field, which is used for the loader.
        // The other slots go to the superclass, which holds confirmPinField, errorText and
        // loaderBinding2, used here but not declared in this class.
        super(bindingComponent, root, 1
                , (Button) bindings[10]
                , (CirclePinField) bindings[9]
                , (TextView) bindings[7]
                , (CirclePinField) bindings[3]
                , (LoaderLayoutBinding) bindings[6]
                , (CirclePinField) bindings[8]
                , (TextView) bindings[4]
        );
        this.confirmPinField.setTag(null);
        // Makes this binding the loader's container, so a rebind requested by the loader is routed
        // through this binding.
        setContainedBinding(loaderBinding2);
        // Slot 5 is bound as a toolbar only when the layout has a view there; otherwise the field
        // stays null.
        this.loaderBinding3 = bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loader binding; changes from any other id are not tracked.
                return onChangeNewPin((LoaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewPin(LoaderLayoutBinding loaderBinding, int fieldId) {
        // Field id 0 is the catch-all change id, so any loader change sets bit 0x1. No view step
        // here reads that bit, so the pass only reruns the loader's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for enabled; any other id returns false.
        if (13 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Null is accepted and is read as false during binding.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags2 |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }

        final Boolean enabled = this.mEnabled;

        boolean enablePort = false;
        int length = 0;
        int emailVisibility = 0;
        String text = null;

        // safeUnbox treats a null value as false. True selects the OTP prompt, 6 cells and a
        // visible errorText; false selects the old-PIN prompt, 4 cells and errorText set to GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            enablePort = safeUnbox(enabled);

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (enablePort ? 0x10L: 0x8L);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (enablePort ? 0x40L: 0x20L);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (enablePort ? 0x100L: 0x80L);
            }

            // The prompt is looked up through descText's resources on each pass rather than
            // cached.
            text = descText.getResources().getString(enablePort ? R.string.enter_otp : R.string.enter_old_pin);
            length = enablePort ? 6: 4;
            emailVisibility = enablePort ? View.VISIBLE: View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Changes the number of cells in the confirm field; for example, enabled=true gives 6
            // and null or false gives 4.
            ViewBindings.setPinFieldCount(confirmPinField, length);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descText, text);
            errorText.setVisibility(emailVisibility);
        }

        // Runs on every pass, even when only bit 0x1 was set, so loader changes reach the loader's
        // views.
        executeBindingsOn(loaderBinding2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending here, even when no local bit is set.
        if (loaderBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags2 = 0x4L;
        }
        // Invalidates the loader as well, so the next pass fully redraws it along with this
        // screen.
        loaderBinding2.invalidateAll();
        requestRebind();
    }

}
