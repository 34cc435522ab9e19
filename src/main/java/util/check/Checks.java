/*
 * Holds small static helpers: a shared identity function, three-way comparison of ints and longs,
 * and argument checks that either return their input or throw.
 */
package util.check;

import io.reactivex.functions.Function;

public final class Checks {

    static final class IdentityFunction implements Function<Object,Object> {
        @Override public Object apply(Object v) { return v; }
    }

    static final Function<Object,Object> identity = new IdentityFunction();

    /**
     * Uses comparisons rather than subtraction, so compareInt(Integer.MIN_VALUE, 1) gives -1
     * instead of a result that wraps around to positive.
     */
    public static int compareInt(int lhs, int rhs) {
        return lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
    }

    public static int compareLong(long lhs, long rhs) {
        return lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
    }

    /**
     * The reference is returned, so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }

    /**
     * Zero is rejected too; checkPositive(0, "count") throws with the message "count > 0 required
     * but it was 0".
     */
    public static int checkPositive(int x, String message) {
        if (x <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + x);
        } else {
            return x;
        }
    }

}
