// Stand-in for nestedradiobutton's NestedConstraintRadioGroup (library not served): a ConstraintLayout whose nested radio buttons are mutually exclusive.
package com.jbvincey.nestedradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NestedConstraintRadioGroup extends ConstraintLayout {
    public NestedConstraintRadioGroup(Context context) {
        super(context);
    }

    public NestedConstraintRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attach(this);
    }

    private void attach(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NestedRadioButton) {
                ((NestedRadioButton) child).setOnCheckedChangeListener(this::onChecked);
            } else if (child instanceof ViewGroup) {
                attach((ViewGroup) child);
            }
        }
    }

    private void onChecked(CompoundButton button, boolean checked) {
        if (checked) uncheckOthers(this, button);
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NestedRadioButton && child != checked) {
                ((NestedRadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
