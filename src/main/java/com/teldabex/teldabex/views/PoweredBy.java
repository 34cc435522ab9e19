package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldabex.app.R;


public class PoweredBy extends LinearLayout {
    private TextView textView;

    private String tagline;

    /**
     * Attributes are read before inflating, so initView can already use the tagline.
     */
    public PoweredBy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.powered_by_xend, this);

        textView = findViewById(R.id.powered_by_text);
        // Falls back to the built-in label when the tagline attribute is absent or empty.
        textView.setText(TextUtils.isEmpty(tagline) ? "Powered By Acme" : tagline);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.PoweredBy);
        // Index 0 is the first attribute listed in R.styleable.PoweredBy. The TypedArray is
        // recycled straight after.
        tagline = types.getString(0);
        types.recycle();
    }

    public void setText(String text) {
        textView.setText(text);
    }

}
