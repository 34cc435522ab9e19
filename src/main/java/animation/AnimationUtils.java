/*
 * Shared animation interpolators plus float and int linear interpolation helpers. mapRange clamps
 * a value to an input range and then projects it onto an output range through the float lerp.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils {

  /**
   * Held as shared static instances so callers reuse them instead of allocating their own.
   */
  public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
  public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
  public static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
  public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

  /**
   * Linear interpolation between {@code startValue} and {@code endValue} by {@code fraction}.
   */
  public static float lerp(float startValue, float endValue, float fraction) {
    // The fraction is not clamped: 1.5 between 0 and 10 gives 15, and a negative fraction goes
    // below the start.
    return startValue + (fraction * (endValue - startValue));
  }

  /**
   * Linear interpolation between {@code startValue} and {@code endValue} by
   * {@code fraction}.
   */
  public static int lerp(int startValue, int endValue, float fraction) {
    // The delta is scaled as a float and then rounded, so lerp(0, 5, 0.5f) gives 0 + round(2.5f) =
    // 3.
    return startValue + Math.round(fraction * (endValue - startValue));
  }

  /**
   * Map range
   */
  public static float mapRange(
      float toStart,
      float toEnd,
      float fromStart,
      float fromEnd,
      float value) {
    // Values outside [fromStart, fromEnd] clamp to the matching output end; mapRange(0, 100, 10,
    // 20, 15) gives percent 0.5 and returns 50.
    if (value < fromStart) {
      return toStart;
    }
    if (value > fromEnd) {
      return toEnd;
    }
    float percent = (value - fromStart) / (fromEnd - fromStart);
    return lerp(toStart, toEnd, percent);
  }
}
