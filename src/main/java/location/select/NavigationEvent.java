/*
 * Two navigation outcomes, Cancel and Confirm. Each carries no state and exposes a shared instance
 * through its instance field.
 */
package location.select;

import app.core.flow.AccountChooserMarker;

public abstract class NavigationEvent implements AccountChooserMarker {

    public static final class Cancel extends NavigationEvent {

        public static final NavigationEvent.Cancel instance = new Cancel();
    }

    public static final class Confirm extends NavigationEvent {

        public static final NavigationEvent.Confirm instance = new Confirm();
    }
}
