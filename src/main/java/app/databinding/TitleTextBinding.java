/*
 * Binds a single String into the title TextView of a ConstraintLayout layout and extends
 * TextLabelBinding, which also receives a second TextView found by id. setTitle, or setVariable
 * with id 15, stores the string in the inherited text field, marks bit 1 and requests a rebind.
 * invalidateAll marks bit 2 instead. executeBindings writes the stored text when either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldabex.app.R;

public class TitleTextBinding extends TextLabelBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // textView15 goes to slot 2 and is handed to the superclass; the title view in slot 1 is
        // found by its binding tag.
        VIEWS_WITH_IDS.put(R.id.textView15, 2);
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags = -1;

    public TitleTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public void setTitle(String title) {
        // A null title is stored as is and is passed to the view on the next pass.
        text = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String textViewText = this.text;
        // Example: invalidateAll leaves the value 2, and 2 & 3 = 2, so the stored text is written
        // even if setTitle was never called.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, textViewText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int changeIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        if (15 == fieldId) {
            // The cast throws ClassCastException for a value that is not a String.
            setTitle((String) object);
            return true;
        } else {
            return false;
        }
    }

    private TitleTextBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
