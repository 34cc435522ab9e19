// Stand-in for CurrencyEditText (library not served): a decimal field that shows grouping commas and gives back the number.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CurrencyEditText extends AppCompatEditText {
    private boolean formatting;

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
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
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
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
