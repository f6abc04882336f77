/*
 * Models a scroll request as either the Idle singleton or a ToPosition carrying a target index.
 * ToPosition compares, hashes and prints by that index alone.
 */
package gallery.model;

import app.core.flow.AccountChooserMarker;

public abstract class ScrollPosition implements AccountChooserMarker {

    /**
     * Idle has no equals override, so comparisons are by identity; use INSTANCE rather than
     * creating a new Idle.
     */
    public static final class Idle extends ScrollPosition {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class ToPosition extends ScrollPosition {
        public final int position;

        public ToPosition(int i) {
            this.position = i;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToPosition)) {
                return false;
            }
            ToPosition toPosition = (ToPosition) obj;
            return this.position == toPosition.position;
        }

        public final int hashCode() {
            return Integer.hashCode(this.position);
        }

        /**
         * Renders under a label that differs from the class name: for example, ToPosition(3)
         * prints ScrollToPosition(position=3).
         */
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("ScrollToPosition(position=");
            return stringBuilder.append(this.position).append(")").toString();
        }
    }
}
