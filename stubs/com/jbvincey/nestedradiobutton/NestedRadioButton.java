// Stand-in for nestedradiobutton's NestedRadioButton (library not served): a radio button that a NestedConstraintRadioGroup keeps exclusive.
package com.jbvincey.nestedradiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class NestedRadioButton extends AppCompatRadioButton {
    public NestedRadioButton(Context context) {
        super(context);
    }

    public NestedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
