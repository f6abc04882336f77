/*
 * Throwable subclass with one shared INSTANCE; because it extends Throwable directly, catch blocks
 * for Exception do not catch it.
 */
package form.extendedparameter;

public final class AbortWorkException extends Throwable {
    public static final AbortWorkException INSTANCE = new AbortWorkException();
}
