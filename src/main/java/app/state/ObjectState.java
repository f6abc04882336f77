/*
 * Two singleton states, Idle and Loading, under a private constructor, so these are the only
 * subclasses and an identity check against INSTANCE picks the case.
 */
package app.state;

import app.core.flow.AccountChooserMarker;

public abstract class ObjectState implements AccountChooserMarker {

    private ObjectState() {
    }

    public static final class Idle extends ObjectState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends ObjectState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }
}
