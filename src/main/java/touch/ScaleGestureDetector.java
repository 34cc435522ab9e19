/*
 * Detects scaling in two modes: a two-finger pinch, and a one-finger drag that starts on the down
 * event of a double tap. The private inProgress flag marks the one-finger mode and is separate
 * from the inherited isInProgress check of a started gesture. Each event reaches the base detector
 * first, then a double-tap detector that can switch the one-finger mode on; handleGesture measures
 * the span, derives scaleFactor and calls the listener.
 */
package touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import java.util.HashSet;
import java.util.Set;

public class ScaleGestureDetector extends MultiPointerGestureDetector<ScaleGestureDetector.ScaleListener> {

    private float prevSpan;
    private float span;
    private float prevSpanX;
    private float spanX;
    private float prevSpanY;
    private float spanY;
    private float spanDelta;
    private float startSpan;
    private float startSpanX;
    private float startSpanY;
    private float minSpanChange;

    private boolean inProgress;
    private PointF focusPoint;


    private float scaleFactor;
    private boolean isScalingDown;

    private final GestureDetectorCompat detector;
    private final static Set<Integer> allowedActions = new HashSet<>();

    public interface ScaleListener {

        boolean onScale(ScaleGestureDetector detector);

        boolean onScaleBegin(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector, float focusX, float focusY);

    }

    public static class SimpleScaleListener implements ScaleListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector, float focusX, float focusY) {

        }
    }


    static {
        // Action codes 1 and 15 match the two isRotationEnabled checks in handleGesture, for pinch
        // and one-finger mode respectively.
        allowedActions.add(1);
        allowedActions.add(15);
    }


    /**
     * One-finger mode: half the relative span change, scaling up when the finger is below the
     * focus and the span grew, or above it and the span shrank; prevSpan 100 to span 120 below
     * focus gives 1.1, otherwise 0.9. Pinch mode: 120/100 = 1.2. A prevSpan of 0 yields 1.
     */
    private float calculateScaleFactor() {
        float scaleFactor = 1f;
        if (inProgress) {
            boolean scalingUp = (currentEvent().getY() < focusPoint.y && span < prevSpan) || (currentEvent().getY() > focusPoint.y && span > prevSpan);
            float changePercent = Math.abs(1 - span / prevSpan) * 0.5f;
            if(prevSpan <= 0) {
                return scaleFactor;
            }
            scaleFactor = scalingUp ? 1 + changePercent : 1 - changePercent;
        } else {
            if(prevSpan > 0)
                scaleFactor = span / prevSpan;
        }
        return scaleFactor;
    }

    @Override
    protected boolean onTouchEvent(MotionEvent event) {
        int actionCode = event.getActionMasked();
        // In one-finger mode a second finger or a cancel restarts a started gesture, or else drops
        // the mode; lifting the finger before the gesture started also drops it.
        if(inProgress) {
            if(actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_CANCEL) {
                if(isInProgress()) {
                    restartGesture();
                } else {
                    inProgress = false;
                }
            } else if(!isInProgress() && actionCode == MotionEvent.ACTION_UP) {
                inProgress = false;
            }
        }

        boolean baseResult = super.onTouchEvent(event);
        // Non-short-circuit | so the double-tap detector sees every event; since it runs after the
        // base, a mode it switches on applies from the next event.
        return baseResult | detector.onTouchEvent(event);
    }

    @Override
    protected boolean handleGesture() {
        super.handleGesture();
        boolean callbackResult = false;

        // A second finger during a started one-finger scale ends it here.
        if(isInProgress() && inProgress && getPointerCount() > 1) {
            finishGesture();
            return false;
        }
        // Spans are twice the summed distances from the centre, which is the fixed double-tap
        // point in one-finger mode; fingers at (100,100) and (300,400) give spanX 400, spanY 600.
        PointF centroid = inProgress ? focusPoint : getCentroid();
        spanX = 0;
        spanY = 0;
        for(int i = 0; i < getPointerCount(); i++) {
            spanX += Math.abs(currentEvent().getX(i) - centroid.x);
            spanY += Math.abs(currentEvent().getY(i) - centroid.y);
        }
        spanX *= 2;
        spanY *= 2;
        // One-finger mode uses only the vertical span; a pinch uses the diagonal, hypot(400,600) ≈
        // 721.
        if(inProgress) {
            span = spanY;
        } else {
            span = (float) Math.hypot(spanX, spanY);
        }

        // Captures the first nonzero span after a reset as the reference; a span of 0 is
        // recaptured on the next event.
        if(startSpan == 0) {
            startSpan = span;
            startSpanX = spanX;
            startSpanY = spanY;
        }

        spanDelta = Math.abs(startSpan - span);
        scaleFactor = calculateScaleFactor();
        isScalingDown = scaleFactor < 1f;

        // Once started, every event with a positive span goes to onScale; before that, the begin
        // callback is asked only after the span has moved minSpanChange from its start.
        if(isInProgress() && span > 0) {
            callbackResult = callback.onScale(this);
        } else if(isRotationEnabled(!inProgress ? 1 : 15)) {
            if(spanDelta >=minSpanChange) {
                callbackResult = callback.onScaleBegin(this);
                if(callbackResult) {
                    startGesture();
                }
            }
        }
        // Stored last so the next scale factor compares against this event.
        prevSpan = span;
        prevSpanX = spanX;
        prevSpanY = spanY;
        return callbackResult;
    }

    /**
     * Two pointers are required only while a started pinch runs; otherwise one is enough.
     */
    @Override
    protected int getMinPointers() {
        return isInProgress() && !inProgress ? 2 : 1;
    }

    @Override
    protected void resetState() {
        super.resetState();
        startSpan = 0;
        spanDelta = 0;
        span = 0;
        prevSpan = 0;
        scaleFactor = 1;
    }

    @Override
    protected void finishGesture() {
        super.finishGesture();
        callback.onScaleEnd(this, focusX, focusY);
        inProgress = false;
    }

    @Override
    protected Set<Integer> getAllowedActions() {
        return allowedActions;
    }

    public float getSpan() {
        return span;
    }

    public float getPrevSpan() {
        return prevSpan;
    }

    public boolean isScalingDownNow() {
        return isScalingDown;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    protected boolean isGestureInvalid() {
        return super.isGestureInvalid() || (!inProgress && getPointerCount() < 2);
    }

    public void setMinSpanChange(float minSpanChange) {
        this.minSpanChange = minSpanChange;
    }

    public void setMinSpanRes(int minSpanRes) {
        this.setMinSpanChange(context.getResources().getDimension(minSpanRes));
    }

    public ScaleGestureDetector(Context context, BaseListener callback) {
        super(context, callback);
        // The down event of a double tap starts a one-finger scale around that point
        final GestureDetector.SimpleOnGestureListener simpleListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    inProgress = true;
                    focusPoint = new PointF(e.getX(), e.getY());
                }
                return true;
            }
        };
        detector = new GestureDetectorCompat(context, simpleListener);
    }
}
