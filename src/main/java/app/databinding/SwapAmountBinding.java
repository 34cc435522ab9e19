/*
 * Binds a swap form card from a BalanceViewModel. setModel stores the model, marks bit 0x1 and
 * schedules a rebind, and executeBindings reads the selected and balance symbols and icon URLs
 * from it. The symbols go into labelFirst and labelSecond through TextViewBindingAdapter, and the
 * icon URLs into iconSecond and iconThird through ViewBindings.loadSvgUrl. Values are read only
 * when a rebind runs, so a change inside the model shows only after setModel or invalidateAll is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.BalanceViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindings;

import com.teldabex.app.R;

public class SwapAmountBinding extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids take slots 5–12; slots 1–4 are the four tagged views bound below and slot
        // 0 is the root card, thirteen slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.swapped_amount, 7);
        sViewsWithIds.put(R.id.max_button, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.cardView1, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.received_amount, 12);
    }

    private final CardView rootCard;
    private long dirtyFlags;

    public SwapAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SwapAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBinding's constructor order, not slot order; swapping two casts of
        // the same type would compile but bind the wrong views.
        super(bindingComponent, root, 0, (CardView) bindings[5], (CardView) bindings[10], (ImageView) bindings[9], (Button) bindings[8]
            , (EditText) bindings[12], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]
            , (ImageView) bindings[3], (EditText) bindings[7], (TextView) bindings[6], (TextView) bindings[11]);
        dirtyFlags = -1L;
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Clears the tags of the four views that executeBindings writes to.
        this.labelFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.labelSecond.setTag(null);
        this.iconThird.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BalanceViewModel model = this.mModel;
        java.lang.String modelSelectedSymbol = null;
        java.lang.String modelBalanceIconUrl = null;
        java.lang.String modelSelectedIconUrl = null;
        java.lang.String modelBalanceSymbol = null;

        // Both 0x1 from setModel and 0x2 from invalidateAll trigger the reads; with a null model
        // all four values stay null and are still passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.balanceIconUrl
                modelBalanceIconUrl = model.getBalanceIconUrl();
                // read model.selectedIconUrl
                modelSelectedIconUrl = model.getSelectedIconUrl();
                // read model.selectedSymbol
                modelSelectedSymbol = model.getSelectedSymbol();
                // read model.balanceSymbol
                modelBalanceSymbol = model.getBalanceSymbol();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setModel the flags are 0x1, so 0x1 & 0x3 is nonzero and all four
            // views refresh together.
            TextViewBindingAdapter.setText(this.labelFirst, modelSelectedSymbol);
            ViewBindings.loadSvgUrl(this.iconSecond, modelSelectedIconUrl);
            TextViewBindingAdapter.setText(this.labelSecond, modelBalanceSymbol);
            ViewBindings.loadSvgUrl(this.iconThird, modelBalanceIconUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone; executeBindings treats it like a model change because both bits
            // fall inside the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 41 is accepted; other ids return false and leave the model unchanged.
        if (41 == variableId) {
            setModel((BalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(BalanceViewModel model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

}
