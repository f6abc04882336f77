/*
 * Unchecked exception whose only constructor takes the wrapped Throwable as its cause.
 */
package app.error;

public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable t) {
        super(t);
    }
}
