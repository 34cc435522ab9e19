/*
 * Binds the connect dialog layout by mapping its inflated views into the fields declared by
 * SignUpFormBinding and keeping the root ScrollView itself. The layout has no variables and no
 * observed fields. Running the bindings therefore only clears the dirty state that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldabex.app.R;

public class ConnectDialogBinding extends SignUpFormBinding {

    /**
     * Null because this layout pulls in no other layouts through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 18 come from this table and
     * slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to bit 0.
     */
    private long dirtyFlags = -1;
        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header, 1);
        sViewsWithIds.put(R.id.connect_label, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.connect_desc, 4);
        sViewsWithIds.put(R.id.email_label, 5);
        sViewsWithIds.put(R.id.emailTextInputLayout, 6);
        sViewsWithIds.put(R.id.emailEditText, 7);
        sViewsWithIds.put(R.id.wnt_label, 8);
        sViewsWithIds.put(R.id.wallet_address_toolTip, 9);
        sViewsWithIds.put(R.id.wntTextInputLayout, 10);
        sViewsWithIds.put(R.id.wntWalletAddressEditText, 11);
        sViewsWithIds.put(R.id.invalidText, 12);
        sViewsWithIds.put(R.id.add_file_layout, 13);
        sViewsWithIds.put(R.id.paste, 14);
        sViewsWithIds.put(R.id.scan_qr_code, 15);
        sViewsWithIds.put(R.id.agreementCheckBox, 16);
        sViewsWithIds.put(R.id.agreementText, 17);
        sViewsWithIds.put(R.id.proceedBtn, 18);
    }
    public ConnectDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 19 slots from the view tree. Its size must cover the highest slot in
        // sViewsWithIds plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ConnectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange is never needed. Each cast
        // must match the view type at that slot, for example slot 13 for add_file_layout as a
        // FrameLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[13]
                , (CheckBox) bindings[16]
                , (TextView) bindings[17]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextInputEditText) bindings[7]
                , (TextView) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextView) bindings[12]
                , (ImageView) bindings[14]
                , (Button) bindings[18]
                , (ImageView) bindings[15]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[11]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag that data binding used to locate this view, once the view is captured in
        // a field.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags is the whole step, and
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }
}
