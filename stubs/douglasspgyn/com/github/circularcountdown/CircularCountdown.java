// Stand-in for the circular countdown view library (not served): a text view counting down from endTime to 0.
package douglasspgyn.com.github.circularcountdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import douglasspgyn.com.github.circularcountdown.listener.CircularListener;

/**
 * Shows endTime minus progress as plain text and, once started, advances progress each second
 * through a CountDownTimer; at the end it tells the listener and, if loop is set, restarts from
 * pastTime.
 */
public class CircularCountdown extends AppCompatTextView {
    public static final int TYPE_SECOND = 0;

    private long pastTime, endTime, progress;
    private boolean loop = true;
    private int cycleCount;
    private CircularListener listener;
    private CountDownTimer timer;

    public CircularCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts from pastTime up to endTime, one step a second (only seconds are supported). */
    public CircularCountdown create(int pastTime, int endTime, int timeType) {
        this.pastTime = pastTime;
        this.endTime = endTime;
        this.progress = pastTime;
        show();
        return this;
    }

    public CircularCountdown listener(CircularListener listener) {
        this.listener = listener;
        return this;
    }

    public CircularCountdown loop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        show();
    }

    public CircularCountdown start() {
        stop();
        timer = new CountDownTimer((endTime - progress) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress = endTime - (millisUntilFinished + 999) / 1000;
                show();
                if (listener != null) listener.onTick((int) progress);
            }

            @Override
            public void onFinish() {
                cycleCount++;
                progress = endTime;
                show();
                if (listener != null) listener.onFinish(loop, cycleCount);
                if (loop) {
                    progress = pastTime;
                    start();
                }
            }
        }.start();
        return this;
    }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    private void show() {
        setText(String.valueOf(endTime - progress));
    }
}
