/*
 * Multi-pointer detector that tracks how far the midpoint of the first two pointers moves
 * horizontally and reports that shift as the rotation delta and running total. A gesture stays
 * valid only while the line between those pointers is close to vertical, and it begins once the
 * running total reaches minAngle and the begin callback agrees.
 */
package touch;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class RotateGestureDetector extends MultiPointerGestureDetector<RotateGestureDetector.RotateListener> {

    float accumulatedAngle;
    float deltaAngle;

    private float toleranceDegrees;
    private float minAngle;
    private final static Set<Integer> allowedActions = new HashSet<>();

    static {
        allowedActions.add(14);
    }

    @Override
    protected boolean isGestureInvalid() {
        return super.isGestureInvalid() || !isNearRightAngle();
    }

    /**
     * Shift of the two-pointer midpoint x between events: pointers at 100 and 200, then 110 and
     * 220, give 165 minus 150 = 15.
     */
    float calculateFocusShift() {
        float oldFocusX = (previousEvent().getX(previousEvent().findPointerIndex(pointerIds.get(0))) + previousEvent().getX(previousEvent().findPointerIndex(pointerIds.get(1)))) / 2;
        float newFocusX = (currentEvent().getX(currentEvent().findPointerIndex(pointerIds.get(0))) + currentEvent().getX(currentEvent().findPointerIndex(pointerIds.get(1)))) / 2;
        return newFocusX - oldFocusX;
    }

    /**
     * atan2 of the pair vector folded to 0..180 degrees; vector (1,10) gives about 84.3, which
     * passes with a tolerance of 10.
     */
    boolean isNearRightAngle() {
        PointerVector vector = pointerVectors.get(new PointerPair(pointerIds.get(0), pointerIds.get(1)));
        double angle = Math.atan2(vector.getY(), vector.getX());
        angle = Math.abs(angle);
        angle = Math.toDegrees(angle);
        return Math.abs(angle - 90) <= toleranceDegrees;
    }

    /**
     * Also blocks every action until the absolute running total reaches minAngle.
     */
    @Override
    protected boolean isRotationEnabled(int action) {
        return Math.abs(accumulatedAngle) >= minAngle && super.isRotationEnabled(action);
    }

    /**
     * Accumulates before deciding; while running, any nonzero shift goes to onRotationEnd and its
     * result is returned, while a zero shift falls through to the begin check.
     */
    @Override
    protected boolean handleGesture() {
        super.handleGesture();
        deltaAngle = calculateFocusShift();
        accumulatedAngle += deltaAngle;
        if(isInProgress() && deltaAngle != 0) {
            return callback.onRotationEnd(this, deltaAngle, accumulatedAngle);
        }
        if(isRotationEnabled(14)) {
            if(callback.onRotationBegin(this)) {
                startGesture();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void resetState() {
        super.resetState();
        accumulatedAngle = 0;
    }

    @Override
    protected void finishGesture() {
        super.finishGesture();
        callback.onRotation(this, focusX, focusY);
    }

    @Override
    protected Set<Integer> getAllowedActions() {
        return allowedActions;
    }

    public interface RotateListener {

        boolean onRotationBegin(RotateGestureDetector d);
        boolean onRotationEnd(RotateGestureDetector d, float deltaAngle, float accumulatedAngle);
        void onRotation(RotateGestureDetector d, float focusX, float focusY);
    }

    public void setToleranceDegrees(float toleranceDegrees) {
        this.toleranceDegrees = toleranceDegrees;
    }

    public void setMinAngle(float minAngle) {
        this.minAngle = minAngle;
    }

    /**
     * getDimension returns the dimension resource converted to pixels.
     */
    public void setMinAngleRes(int minAngleRes) {
        this.setMinAngle(context.getResources().getDimension(minAngleRes));
    }

    public RotateGestureDetector(Context context, BaseListener callback) {
        super(context, callback);
    }
}
