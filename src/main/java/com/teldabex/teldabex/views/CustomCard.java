/*
 * Card that inflates an icon-and-label layout and fills it from XML attributes. Click listeners
 * are routed to an inner container made clickable at creation; setDrawable and setLabel change the
 * content later.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import com.teldabex.app.R;

public class CustomCard extends ConstraintLayout {
    private ImageView icon;
    private ConstraintLayout clickableContainer;
    private int iconResId;
    private String label;
    private TextView labelView;

    public CustomCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        ViewGroup.inflate(getContext(), R.layout.view_icon_with_text_description, this);

        icon = findViewById(R.id.icon);
        labelView = findViewById(R.id.labelDescription);
        clickableContainer = findViewById(R.id.constraintLayout);

        clickableContainer.setEnabled(true);
        clickableContainer.setClickable(true);

        // Only a positive resource id is loaded. An empty or missing label leaves the layout's own
        // text in place.
        if (iconResId > 0 && getContext() != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
            icon.setImageDrawable(drawable);
        }

        if (!TextUtils.isEmpty(label)) {
            labelView.setText(label);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCard);
        // The label at index 1 may be null. The icon at index 0 falls back to ic_whatsapp_logo.
        label = ta.getString(1);
        iconResId = ta.getResourceId(0, R.drawable.ic_whatsapp_logo);
        ta.recycle();
    }

    public void setDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setLabel(String text) {
        labelView.setText(text);
    }

    /**
     * Listeners go to the inner container, the view made clickable in initViews, not to this outer
     * view.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickableContainer.setOnClickListener(l);
    }
}
