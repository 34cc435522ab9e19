/*
 * Passes a failed task and its throwable straight to ErrorHandler.handle, unchanged.
 */
package app.error;

public final class ExceptionReporter {

    public static final void reportException(Task<?> task, Throwable e) {
        ErrorHandler.handle(task, e);
    }

}
