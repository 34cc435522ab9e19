// Stand-in for the SVG image loader (library not served): shows the placeholder, or the error image when there is no URL; it renders no SVG.
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.widget.ImageView;

public class SvgLoader {
    private int placeholder;
    private int error;

    public static SvgLoader pluck() {
        return new SvgLoader();
    }

    public SvgLoader with(Activity activity) {
        return this;
    }

    public SvgLoader setPlaceHolder(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
        return this;
    }

    public void load(String url, ImageView imageView) {
        if (imageView == null) return;
        int image = (url == null || url.isEmpty()) ? error : placeholder;
        if (image != 0) imageView.setImageResource(image);
    }

    public void close() {
    }
}
