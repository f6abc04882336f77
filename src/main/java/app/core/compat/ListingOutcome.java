/*
 * Abstract base for listing outcomes, with Empty as a shared, stateless singleton case.
 */
package app.core.compat;

public abstract class ListingOutcome {

    public static final class Empty extends ListingOutcome {
        public static final Empty INSTANCE = new Empty();
    }
}
