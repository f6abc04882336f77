/*
 * Abstract event result that is also an AccountChooserMarker. Ignored is its shared, stateless
 * singleton case.
 */
package app.events;

import app.core.flow.AccountChooserMarker;

public abstract class EventResult implements AccountChooserMarker {

    public static final class Ignored extends EventResult {
        public static final Ignored INSTANCE = new Ignored();
    }
}
