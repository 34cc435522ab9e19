/*
 * Placeholder for empty lists that shows an image and a message from XML attributes; setImage and
 * setText change them later.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;


import com.teldabex.app.R;

public class EmptyView extends LinearLayout {
    private String emptyText;
    private int imageResId;
    private ImageView imageView;
    private TextView textView;
    private float textSize;

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.empty_layout, this);

        imageView = findViewById(R.id.empty_image);
        textView = findViewById(R.id.empty_text);

        imageView.setImageDrawable(getContext().getDrawable(imageResId));
        // Without a text attribute, the message is "No items found". The size is applied in pixels
        // because getDimensionPixelSize already converted it, with 14 px as the default.
        textView.setText(TextUtils.isEmpty(emptyText) ? "No items found" : emptyText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        emptyText = ta.getString(0);
        // Falls back to empty_box when no image attribute is given.
        imageResId = ta.getResourceId(1, R.drawable.empty_box);
        textSize = ta.getDimensionPixelSize(2, 14);
        ta.recycle();
    }

    public void setImage(@DrawableRes int resId) {
        imageView.setImageDrawable(getContext().getDrawable(resId));
    }

    public void setText(String value) {
        textView.setText(value);
    }
}
