/*
 * A compound button that inflates a fixed layout holding an icon and a label, then styles it from
 * XML attributes. The constructor reads the attributes into fields first and only then inflates,
 * because initViews applies those fields to the inflated views. The public setters change the same
 * views afterwards.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldabex.app.R;


public class IconLineButton extends LinearLayout
{
    private LinearLayout    layout;

    private TextView        label;

    private ImageView       image;

    private int             colorResId;

    private int             iconResId;

    private int             backgroundResId;

    private String          text;

    public IconLineButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);

        initViews();
    }

    /**
     * Each resource is applied only when its id is positive. Because getResourceId falls back to
     * the given R ids when an attribute is missing, the icon, background and color defaults still
     * get applied.
     */
    private void initViews()
    {
        inflate(getContext(), R.layout.view_icon_line_button, this);

        image = findViewById(R.id.button_image);

        label = findViewById(R.id.button_label);

        layout = findViewById(R.id.layout);

        if(iconResId > 0 && getContext() != null)
            image.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResId));


        if(backgroundResId > 0 && getContext() != null)
            layout.setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));

        if (colorResId > 0 && getContext() != null)
            label.setTextColor(ContextCompat.getColor(getContext(), colorResId));

        // A missing text attribute gives null, which leaves whatever label the inflated layout
        // already has.
        if (!TextUtils.isEmpty(text))
            label.setText(text);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Indices follow R.styleable.IconLineButton: 0 background, 1 text, 2 icon, 3 text color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconLineButton);

        text = a.getString(1);

        iconResId = a.getResourceId(2, R.drawable.ic_white_download);

        colorResId = a.getResourceId(3, R.color.windowBackground);

        backgroundResId = a.getResourceId(0, R.drawable.rounded_bg_yellow);


        a.recycle();
    }

    /**
     * Backgrounds go to the inner layout rather than to this view, and any call made before
     * initViews has set layout is dropped.
     */
    @Override
    public void setBackground(Drawable background)
    {
        if (layout != null)
            layout.setBackground(background);
    }

    public void setDrawable(Drawable drawable)
    {
        image.setImageDrawable(drawable);
    }

    public void setLabel(String s)
    {
        label.setText(s);
    }

    /**
     * Takes a color resource id such as R.color.windowBackground and resolves it against the
     * context, so a raw color value won't work here.
     */
    public void setTextColor(int colorRes)
    {
        label.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
