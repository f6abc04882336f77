/*
 * Groups diagnostic types: Printable, for values that append their text to a given builder, and
 * LocatedFailure, an exception tied to a source position.
 */
package diagnostics;

public abstract class Errors {
    public static interface Printable {
        StringBuilder appendTo(StringBuilder builder);
    }

    public static final class LocatedFailure extends LocatedException {
        public LocatedFailure(SourcePosition position, String formattedMessage, Throwable cause) {
            super(position, formattedMessage, cause);
        }
    }
}
