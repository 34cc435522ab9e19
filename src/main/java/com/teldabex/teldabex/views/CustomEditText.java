/*
 * Edit text that consumes its own touch events so a surrounding scroll container does not take the
 * gesture.
 */
package com.teldabex.teldabex.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

// used to prevent from scrolling issues with the scrollview container
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // Down and up are always consumed, whatever super returned; up runs performClick first.
                performClick();
                return true;
        }
        // For any action other than down and up, the parent is asked not to intercept. A scroll
        // action hands interception back and is consumed. Every other action returns false after
        // super has handled it.
        getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return false;
    }
}
