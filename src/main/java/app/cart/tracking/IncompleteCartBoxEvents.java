/*
 * Declares the callbacks for a cart box: showing, expanding and dismissing it, item count and
 * price changes, offer and item taps, item removal, checkout, and opening or closing the cart.
 */
package app.cart.tracking;

import pl.ixdavia.lokalnie.tracker.analytics.cart.IncompleteCartBoxTracker;

public interface IncompleteCartBoxEvents extends IncompleteCartBoxTracker {
    void onBoxShown(String cartId);

    void onBoxExpanded();

    void onBoxDismissed();

    void onItemCountChanged(int count);

    void onPriceChanged(int priceInCents);

    void onOfferClicked(String offerId);

    void onItemClicked(String offerId);

    void onItemRemoved(String offerId);

    void onCheckoutClicked();

    void onCartOpened();

    void onCartClosed();
}
