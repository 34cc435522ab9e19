// Stand-in for CurrencyEditText (library not served): a decimal field that shows grouping commas and gives back the number.
// As the library's field does, it formats only while it has focus (what the user types), and it
// formats by setting the text anew with its own watcher detached, so the app's watchers see that
// change as one more edit.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CurrencyEditText extends AppCompatEditText {
    private final TextWatcher formatter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String raw = s.toString().replace(",", "");
            if (raw.isEmpty() || raw.equals(".")) return;
            String formatted;
            try {
                int dot = raw.indexOf('.');
                String whole = dot >= 0 ? raw.substring(0, dot) : raw;
                String rest = dot >= 0 ? raw.substring(dot) : "";
                formatted = (whole.isEmpty() ? "" : new DecimalFormat("#,###").format(new BigDecimal(whole))) + rest;
            } catch (NumberFormatException e) {
                return;
            }
            if (!formatted.equals(s.toString())) {
                removeTextChangedListener(this);
                setText(formatted);
                setSelection(formatted.length());
                addTextChangedListener(this);
            }
        }
    };

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        removeTextChangedListener(formatter);
        if (focused) addTextChangedListener(formatter);
    }

    /** The typed amount without grouping separators; 0 when the field holds no number. */
    public double getNumericValue() {
        String raw = getText() == null ? "" : getText().toString().replace(",", "");
        try {
            return raw.isEmpty() ? 0.0 : Double.parseDouble(raw);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
