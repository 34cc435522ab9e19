/*
 * Icon that opens an info tooltip, with a title and message from XML attributes, when tapped.
 */
package com.teldabex.teldabex.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.util.AppDialogs;

import com.teldabex.app.R;

public class InfoIcon extends LinearLayout {
    private String title, message;
    @DrawableRes
    private int iconResId;
    private boolean showDefaultIcon;

    public InfoIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_info_icon, this);

        ImageView iconView = findViewById(R.id.data_usage_image_0);

        // The default-icon flag, off by default, replaces any icon attribute with the grey
        // information circle. Otherwise the icon attribute is used, falling back to the
        // exclamation icon.
        if (showDefaultIcon) {
            iconView.setImageResource(R.drawable.ic_information_circle_grey);
        } else {
            iconView.setImageResource(iconResId);
        }

        // During construction the view has no parent yet, so getRootView() returns this view and
        // the listener is set on it.
        getRootView().setOnClickListener(this::showInfoDialog);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InfoIcon);
        title = ta.getString(0);
        message = ta.getString(1);
        iconResId = ta.getResourceId(3, R.drawable.ic_exclamation_icon);
        showDefaultIcon = ta.getBoolean(2, false);

        ta.recycle();
    }

    private void showInfoDialog(View v) {
        // The context must be an Activity for the cast. The title and message are null when their
        // attributes are missing.
        AppDialogs.showInfoTooltip((Activity) getContext(), title, message);
    }
}
