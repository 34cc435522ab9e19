/*
 * Static helpers that compute a pointer centroid and map a pointer's view-local coordinates to
 * screen coordinates.
 */
package touch;

import android.graphics.PointF;
import android.view.MotionEvent;

public class MotionEventUtils {

    /**
     * Plain average of all pointer positions; two pointers at (0,0) and (100,50) give (50,25).
     */
    public static PointF getCentroid(MotionEvent event) {
        int numberOfPointers = event.getPointerCount();
        float xSum = 0;
        float ySum = 0;
        for (int i = 0; i < numberOfPointers; i++) {
            xSum += event.getX(i);
            ySum += event.getY(i);
        }
        return new PointF(xSum/numberOfPointers, ySum/numberOfPointers);
    }

    /**
     * Shifts pointer i by the primary pointer's raw-minus-local offset: raw 300, local 100,
     * pointer i at 150 gives 350; an out-of-range index yields 0.
     */
    public static float getAdjustedX(MotionEvent event, int i) {
        float rawX = event.getRawX();
        float x = event.getX();
        float adjust = rawX - x;
        if(i < event.getPointerCount()) {
            return event.getX(i) + adjust;
        } else {
            return 0f;
        }
    }

    public static float getAdjustedY(MotionEvent event, int i) {
        float rawY = event.getRawY();
        float y = event.getY();
        float adjust = rawY - y;
        if(i < event.getPointerCount()) {
            return event.getY(i) + adjust;
        } else {
            return 0f;
        }
    }
}
