package model

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferTracker

/** One offer-screen event; it decides what to record on the offer tracker (offerdetails.TrackingAction hands it the tracker). */
interface OfferTrackerAction {
    fun track(offerTracker: OfferTracker)
}
