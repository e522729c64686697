/*
 * Unchecked exception wrapping a callback failure with an int tag; getCause returns the stored
 * cause field.
 */
package app.db;

public final class CallbackException extends RuntimeException {
    public final int callbackName;
    public final Throwable cause;

    public CallbackException(Throwable cause, int callbackName) {
        super(cause);
        this.callbackName = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
