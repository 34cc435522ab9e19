package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a header layout holding a single text view.
 */
public abstract class PinHeaderBinding extends ViewDataBinding {

    /* View ID Field Vars */
    public final ConstraintLayout headerLayout;
    public final TextView headerText;

    /**
     * The subclass passes the header layout and its text view in this order; both are stored as
     * given.
     */
    protected PinHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                               ConstraintLayout headerLayout, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.headerText = headerText;
    }
}
