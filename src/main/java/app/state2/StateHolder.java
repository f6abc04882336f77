/*
 * Base state type marked as an AccountChooserMarker, with a single shared EmptyState subclass
 * instance.
 */
package app.state2;

import app.core.flow.AccountChooserMarker;

public abstract class StateHolder implements AccountChooserMarker {
    public static final class EmptyState extends StateHolder {
        public static final EmptyState INSTANCE = new EmptyState();
    }
}
