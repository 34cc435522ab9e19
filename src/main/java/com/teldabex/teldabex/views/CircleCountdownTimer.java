/*
 * Counts down from a configured number of seconds, showing the time left as mm:ss over a progress
 * bar that advances one step per second. setElapsedSeconds sets the starting point and must come
 * before startCountdown, because it is where remainingSeconds is first computed. Each tick moves
 * the bar forward one and removes one second. onFinish resets both to the full length. An optional
 * listener gets each tick and the finish.
 */
package com.teldabex.teldabex.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.teldabex.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CircleCountdownTimer extends ConstraintLayout {
    private ProgressBar progressBar;
    private TextView counterText;
    @ColorInt
    private int textColor;
    private float textSize;
    private int totalSeconds;
    private SimpleDateFormat timeFormat;
    private int remainingSeconds;

    private CountdownListener listener;

    private CountDownTimer countDownTimer;

    public CircleCountdownTimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        ViewGroup.inflate(getContext(), R.layout.view_circle_countdown_timer, this);
        progressBar = findViewById(R.id.progressBar);
        counterText = findViewById(R.id.counter_text);
        timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

        counterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        counterText.setTextColor(textColor);
        progressBar.setMax(totalSeconds);
    }

    private void updateProgress(int progress) {
        progressBar.setMax(totalSeconds);
        progressBar.setProgress(progress);
    }

    /**
     * Values are read by styleable index: 0 is total seconds (default 300), 1 is text color, and 2
     * is text size in pixels (default 14). This runs before initViews, which applies them.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleCountdownTimer);
        textColor = ta.getColor(1, getResources()
                .getColor(R.color.text_color_black_white, null));
        textSize = ta.getDimensionPixelSize(2,
                14);
        totalSeconds = ta.getInt(0, 300);
        ta.recycle();
    }

    /**
     * With totalSeconds 300, setElapsedSeconds(60) sets the bar to 60 of 300 and remainingSeconds
     * to 240, so the next run lasts 240 seconds. Returns this for chaining.
     */
    public CircleCountdownTimer setElapsedSeconds(int seconds) {
        updateProgress(seconds);
        remainingSeconds = difference(totalSeconds, seconds);
        return this;
    }

    @SuppressLint("DefaultLocale")
    private void updateCounterText(int minute, int second) {
        // Only the minute and second fields are set, and the format prints only mm:ss, so the rest
        // of the date never shows.
        Date date = new Date();
        date.setMinutes(minute);
        date.setSeconds(second);

        String time = timeFormat.format(date);

        counterText.setText(time);
    }

    public void startCountdown() {
        // Cancelling the earlier timer stops two timers from stepping the bar and counter
        // together.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(1000 * (long) remainingSeconds, 1000) {
            @Override
            public void onTick(long l) {
                progressBar.setProgress(progressBar.getProgress() + 1);

                // The count drops before it is shown. With 125 seconds left, the tick shows 02:04:
                // 124 / 60 = 2 and 124 - 120 = 4.
                remainingSeconds--;

                int minutes = remainingSeconds / 60;
                int seconds = remainingSeconds - (minutes * 60);

                updateCounterText(minutes, seconds);

                if (listener != null) {
                    listener.onTick2(l);
                }
            }

            @Override
            public void onFinish() {
                // Resets to the full length, e.g. 300 seconds shows 05:00, so a later
                // startCountdown runs for totalSeconds.
                progressBar.setProgress(0);
                remainingSeconds = totalSeconds;

                int minutes = totalSeconds / 60;
                updateCounterText(minutes, 0);

                if (listener != null) {
                    listener.onFinish2();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window, so they no longer update its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public CircleCountdownTimer setCountdownListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CountdownListener {
        void onTick2(long millis);

        void onFinish2();
    }

    private int difference(int minuend, int subtrahend) {
        return minuend - subtrahend;
    }
}
