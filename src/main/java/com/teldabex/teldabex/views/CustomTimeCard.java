/*
 * Card that inflates a time-card layout and shows one label read from XML attributes, which
 * setLabel can change later.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.teldabex.app.R;

public class CustomTimeCard extends ConstraintLayout {
    private String label;
    private TextView labelView;

    public CustomTimeCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        ViewGroup.inflate(getContext(), R.layout.view_custom_time_card, this);

        labelView = findViewById(R.id.timeLabel);
        // Must come after findViewById because setLabel writes to labelView. A missing attribute
        // gives a null label, which TextView shows as empty text.
        setLabel(label);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTimeCard);
        label = ta.getString(0);
        ta.recycle();
    }

    public void setLabel(String text) {
        labelView.setText(text);
    }
}
