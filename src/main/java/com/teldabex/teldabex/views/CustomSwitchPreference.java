/*
 * Switch preference whose row layout holds its own toggle, a title and two summary texts, with the
 * checked state choosing which summary shows. The title and summaries come from XML attributes;
 * the context-only constructor reads none, so they stay null. Each bind syncs the toggle from the
 * preference. Each user toggle goes through callChangeListener before the preference state
 * changes.
 */
package com.teldabex.teldabex.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;


public class CustomSwitchPreference extends SwitchPreference {
    private final CheckedChangeListener checkedListener = new CheckedChangeListener();
    private String summaryOff, summaryOn, title;

    public CustomSwitchPreference(Context context) {
        super(context);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices: 0 is the title, 1 the summary shown when on, 2 the summary shown when off.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.teldabex.app.R.styleable.CustomSwitchPreference);

        summaryOff = ta.getString(2);
        summaryOn = ta.getString(1);
        title = ta.getString(0);

        ta.recycle();
    }

    private void bindSummaries(SwitchCompat toggle, TextView titleView, TextView summaryOn, TextView summaryOff) {
        // The listener is detached while the toggle is set from mChecked, so syncing the view does
        // not call callChangeListener. It is reattached afterwards.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(mChecked);
        toggle.setOnCheckedChangeListener(checkedListener);

        titleView.setText(title);

        summaryOff.setText(this.summaryOff);
        summaryOn.setText(this.summaryOn);

        // Exactly one summary is visible, and GONE keeps the hidden one from taking space.
        summaryOn.setVisibility(mChecked ? View.VISIBLE : View.GONE);
        summaryOff.setVisibility(mChecked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The row layout must contain these ids, and the toggle must be a SwitchCompat for the
        // cast to succeed.
        SwitchCompat toggle = (SwitchCompat) holder.findViewById(com.teldabex.app.R.id.toggle_switch);
        TextView summaryOn = (TextView) holder.findViewById(com.teldabex.app.R.id.summary_on);
        TextView summaryOff = (TextView) holder.findViewById(com.teldabex.app.R.id.summary_off);
        TextView title = (TextView) holder.findViewById(com.teldabex.app.R.id.pref_title);

        bindSummaries(toggle, title, summaryOn, summaryOff);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void performClick(View view) {
        super.performClick(view);
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // When callChangeListener returns false, the toggle is set back, and that setChecked
            // fires this listener again with the reverted value. Otherwise the new value goes to
            // setChecked.

            boolean callChangeListener = callChangeListener(isChecked);

            if (!callChangeListener) {
                compoundButton.setChecked(!isChecked);
            } else {
                // Updates the preference's checked state, which the next bind reads back as
                // mChecked.
                setChecked(isChecked);
            }
        }
    }
}
