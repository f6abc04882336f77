/*
 * Models analytics events as a sealed hierarchy in which each case reports itself. A caller builds
 * an event and passes an IncompleteCartBoxEvents instance to track, and the event then calls
 * exactly one method on it. Cases without a payload are singleton objects. Cases that carry a
 * carousel name, an item index or a cart id are data classes that hand that value straight to the
 * tracker. No state is kept between calls, so events can be tracked in any order and more than
 * once.
 */
package app.offers

import app.cart.tracking.IncompleteCartBoxEvents

sealed class TrackingEvent {

    /**
     * The tracker is passed in on each call rather than stored, so the same event instance can be
     * sent to different trackers.
     */
    abstract fun track(tracker: IncompleteCartBoxEvents)

    /**
     * Singleton with no payload, so every use is the same instance, and it reports through
     * onBoxDismissed.
     */
    object OffersPageOpened : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onBoxDismissed()
        }
    }

    /**
     * Being a data class, two instances with the same carouselName are equal, and the name is
     * forwarded unchanged to onBoxShown.
     */
    data class ClickCarouselOffersFollowOffer(
        val carouselName: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onBoxShown(carouselName)
        }
    }

    data class ClickCarouselOffersUnfollowOffer(
        val carouselName: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onItemRemoved(carouselName)
        }
    }

    data class ClickCarouselOffersOpenOffer(
        val carouselName: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onItemClicked(carouselName)
        }
    }

    data class ClickCarouselOffersMore(
        val carouselName: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onOfferClicked(carouselName)
        }
    }

    object ListingAllShown : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onCartOpened()
        }
    }

    object ListingAllLoaded : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onCartClosed()
        }
    }

    object OffersPageShown : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onCheckoutClicked()
        }
    }

    object ListingNearMeShown : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onBoxExpanded()
        }
    }

    /**
     * itemIndex is not range-checked here, so a value such as -1 reaches onPriceChanged as is.
     */
    data class ListingAllLocationScrolled(
        val itemIndex: Int,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onPriceChanged(itemIndex)
        }
    }

    data class ListingNearMeScrolled(
        val itemIndex: Int,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.onItemCountChanged(itemIndex)
        }
    }

    /**
     * The three cart-box events share one shape: the cartId goes unchanged to the tracker method
     * named after the event.
     */
    data class ShowIncompleteCartBox(
        val cartId: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.trackShowIncompleteCartBox(cartId)
        }
    }

    data class ClickIncompleteCartBox(
        val cartId: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.trackClickIncompleteCartBox(cartId)
        }
    }

    /**
     * An empty cartId is still forwarded, because no check is made before the call.
     */
    data class CloseIncompleteCartBox(
        val cartId: String,
    ) : TrackingEvent() {
        override fun track(tracker: IncompleteCartBoxEvents) {
            tracker.trackCloseIncompleteCartBox(cartId)
        }
    }
}
