/*
 * Extends IncompleteCartBoxTracker with one no-argument method, trackIncompleteCart.
 */
package tracking;

import pl.ixdavia.lokalnie.tracker.analytics.cart.IncompleteCartBoxTracker;

public interface IncompleteCartTracker extends IncompleteCartBoxTracker {
    void trackIncompleteCart();
}
