/*
 * A tappable tile that shows a reason and a numeric value inside an inflated tip layout. The
 * constructor reads both from XML attributes and inflates the layout. The text views are found and
 * filled only in onFinishInflate, so the getters and setters need that to have run first.
 */
package com.teldabex.teldabex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldabex.app.R;


import app.util.NumberUtil;

public class TipView extends FrameLayout
{
    private String reason;

    private float value;


    private TextView reasonView;

    private TextView valueView;


    public TipView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);

        inflateView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TipView);

        reason = a.getString(0);

        // Without the attribute the value is 10, which setValue widens to a double and shows as
        // 10.0.
        value = a.getFloat(1, 10);

        a.recycle();
    }

    private void inflateView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(inflater != null)
            inflater.inflate(R.layout.tip_item, this);


        setClickable(true);
        setFocusable(true);
    }


    public String getReason()   {   return reasonView.getText().toString(); }

    /**
     * Reads the value back from the displayed text rather than from the stored field. It returns 0
     * for empty text and otherwise whatever NumberUtil.parseNumber makes of it.
     */
    public double getValue()
    {
        String string = valueView.getText().toString();

        if(TextUtils.isEmpty(string))
            return 0;

        return NumberUtil.parseNumber(string);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        reasonView = findViewById(R.id.tip_reason);

        setReason(reason);

        valueView = findViewById(R.id.tip_value);

        setValue(value);
    }


    public void setReason(String reason)    {   reasonView.setText(reason);   }

    public void setValue(double value)      {   valueView.setText(String.valueOf(value));  }
}
