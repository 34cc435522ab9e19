/*
 * One yes-or-no test that callers run later by calling check.
 */
package app.util3;

public interface Condition {
    boolean check();
}
