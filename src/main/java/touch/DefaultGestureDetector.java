/*
 * Wraps the platform gesture detector so that single-finger gestures (taps, double taps, long
 * presses, scrolls and flings) reach the inherited callback only when the inherited
 * isRotationEnabled check accepts a fixed action code tied to each gesture. Touch events enter
 * through onTouchEvent and go to the GestureDetectorCompat, which calls the private forwarding
 * listener, which in turn either calls the callback or answers false.
 */
package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

public class DefaultGestureDetector extends BaseGestureDetector<DefaultGestureDetector.GestureListener> {

    private final GestureDetectorCompat detector;

    /**
     * Joins the basic and double-tap listener interfaces so one object can take every callback
     * GestureDetectorCompat makes.
     */
    public interface GestureListener extends android.view.GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
    {}

    /**
     * No-op adapter that consumes nothing, so a subclass overrides only the callbacks it needs.
     */
    public static class SimpleGestureListener implements GestureListener {
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public void onLongPress(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onDown(MotionEvent e) {
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }
    }

    /**
     * Each method checks its own fixed action code before forwarding; a blocked gesture returns
     * false, so the platform detector treats the event as not consumed.
     */
    final GestureListener listener = new GestureListener() {

        public void onLongPress(MotionEvent e) {
            if(isRotationEnabled(6))
                callback.onLongPress(e);
        }

        public void onShowPress(MotionEvent e) {
            if(isRotationEnabled(8))
                callback.onShowPress(e);
        }

        public boolean onDoubleTap(MotionEvent e) {
            if(isRotationEnabled(10))
                return callback.onDoubleTap(e);
            return false;
        }

        public boolean onDoubleTapEvent(MotionEvent e) {
            if(isRotationEnabled(11))
                return callback.onDoubleTapEvent(e);
            return false;
        }

        public boolean onDown(MotionEvent e) {
            if(isRotationEnabled(9))
                return callback.onDown(e);
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if(isRotationEnabled(7))
                return callback.onFling(e1, e2, velocityX, velocityY);
            return false;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(isRotationEnabled(0))
                return callback.onScroll(e1, e2, distanceX, distanceY);
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(isRotationEnabled(12))
                return callback.onSingleTapConfirmed(e);
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(isRotationEnabled(5))
                return callback.onSingleTapUp(e);
            return false;
        }
    };

    /**
     * Returns whether the platform detector, and through it the callback, consumed the event.
     */
    @Override
    protected boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public DefaultGestureDetector(Context context, BaseListener callback) {
        super(context, callback);
        // The listener field is initialised after super returns but before this body runs, so it
        // is non-null when handed to the detector.
        detector = new GestureDetectorCompat(context, listener);

    }
}
