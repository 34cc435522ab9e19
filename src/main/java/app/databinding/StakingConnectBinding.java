/*
 * Binds an unstaking dialog layout that has no bound variables and no observed data. The public
 * constructor fills a 21-slot array through mapBindings. The private constructor casts each slot
 * into the superclass fields, from the reward card to the unstake button. Its flag word only marks
 * whether a pass is due, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class StakingConnectBinding extends DialogUnstakeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * View ids take slots 1 to 20; slot 0 holds the CoordinatorLayout root, which the constructor
     * reads into coordinatorRoot.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(com.teldabex.app.R.id.dialog_header, 1);
        viewIndexes.put(com.teldabex.app.R.id.connect_label, 2);
        viewIndexes.put(com.teldabex.app.R.id.close_btn, 3);
        viewIndexes.put(com.teldabex.app.R.id.connect_desc, 4);
        viewIndexes.put(com.teldabex.app.R.id.email_label, 5);
        viewIndexes.put(com.teldabex.app.R.id.emailTextInputLayout, 6);
        viewIndexes.put(com.teldabex.app.R.id.emailEditText, 7);
        viewIndexes.put(com.teldabex.app.R.id.wnt_label, 8);
        viewIndexes.put(com.teldabex.app.R.id.stakingRewardText, 9);
        viewIndexes.put(com.teldabex.app.R.id.straight_line, 10);
        viewIndexes.put(com.teldabex.app.R.id.interestLosslabel, 11);
        viewIndexes.put(com.teldabex.app.R.id.interestLossValue, 12);
        viewIndexes.put(com.teldabex.app.R.id.straight_line2, 13);
        viewIndexes.put(com.teldabex.app.R.id.lockDaysRemaininglabel, 14);
        viewIndexes.put(com.teldabex.app.R.id.lockDaysRemainingValue, 15);
        viewIndexes.put(com.teldabex.app.R.id.claimRewardCard, 16);
        viewIndexes.put(com.teldabex.app.R.id.claimableRewardLabel, 17);
        viewIndexes.put(com.teldabex.app.R.id.unStakeBtn, 18);
        viewIndexes.put(com.teldabex.app.R.id.progressLayout, 19);
        viewIndexes.put(com.teldabex.app.R.id.progressBar, 20);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    // pending change bits; -1 until the first rebind
    private long dirtyFlags = -1L;

    public StakingConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 leaves room for slot 0 and the highest id slot, 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIndexes));
    }
    private StakingConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, so slot 16, claimRewardCard, comes
        // first; the straight_line views at slots 10 and 13 are cast only to View, so any view
        // type there fits.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (TextView) bindings[17]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (LottieAnimationView) bindings[20]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[13]
            , (Button) bindings[18]
            , (TextView) bindings[8]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's lookup tag and then calling setRootTag leaves the root tagged with
        // this binding.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with bit 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Returns true from construction until the first executeBindings, and again after
                // each invalidateAll.
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Java does not guarantee that writes to a long are atomic, so the lock keeps
        // hasPendingBindings from reading a torn value.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
