/*
 * A document upload control: a button area with a title and subtitle taken from XML attributes,
 * plus an image preview that replaces the button area once a picture is set. Attributes are read
 * before inflation so initViews can apply them. Click listeners go to both the button area and the
 * preview, so taps still register after the swap.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldabex.app.R;


import java.io.File;

public class UploadButton extends LinearLayout
{
    private String title;

    private String subtitle;

    private LinearLayout buttonLayout;

    private ImageView preview;

    public UploadButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);

        initViews();
    }

    private void initViews()
    {
        inflate(getContext(), R.layout.view_doc_upload, this);

        buttonLayout = findViewById(R.id.btn_layout);

        preview = findViewById(R.id.preview);

        TextView titleText = findViewById(R.id.title);

        TextView subtitleText = findViewById(R.id.subtitle);

        // The title row is shown only for a non-empty title attribute and hidden otherwise, while
        // the subtitle always shows and falls back to Upload document.
        if(!TextUtils.isEmpty(title))
        {
            titleText.setVisibility(VISIBLE);

            titleText.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.default_title) : title);
        }
        else
            titleText.setVisibility(GONE);

        subtitleText.setText(TextUtils.isEmpty(subtitle) ? "Upload document" : subtitle);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UploadButton);

        // Index 1 is the title and index 0 the subtitle in R.styleable.UploadButton.
        title = a.getString(1);

        subtitle = a.getString(0);

        a.recycle();
    }

    /**
     * This view itself gets no listener, and passing null removes the listener from both inner
     * views.
     */
    @Override
    public void setOnClickListener(OnClickListener listener)
    {
        buttonLayout.setOnClickListener(listener);

        preview.setOnClickListener(listener);
    }


    public void setPreviewImage(Bitmap bitmap)
    {
        preview.setImageBitmap(bitmap);

        preview.setVisibility(VISIBLE);

        buttonLayout.setVisibility(GONE);

    }

    /**
     * Loads the file through Drawable.createFromPath on the calling thread, then does the same
     * swap as the Bitmap overload.
     */
    public void setPreviewImage(File file)
    {
        preview.setImageDrawable(Drawable.createFromPath(file.getAbsolutePath()));

        preview.setVisibility(VISIBLE);

        buttonLayout.setVisibility(GONE);

    }
}
