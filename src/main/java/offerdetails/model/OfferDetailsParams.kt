package offerdetails.model

import model.OfferTrackerAction
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferTracker

/** Offer-screen tracking requests handed to offerdetails.TrackingAction. */
sealed class OfferDetailsParams : OfferTrackerAction {

    /** The offer was opened from entryPoint (an OfferTracker.OfferEntryPoint value); an unknown entry point records nothing. */
    data class OpenOffer(val entryPoint: String, val offerId: String) : OfferDetailsParams() {
        override fun track(offerTracker: OfferTracker) {
            OfferTracker.OfferEntryPoint.values().firstOrNull { it.value == entryPoint }?.let { offerTracker.trackEntryPoint(it, offerId) }
        }
    }
}
