/*
 * Declares analytics calls for opening following and for following or unfollowing an offer from a
 * given entry point.
 */
package pl.ixdavia.lokalnie.tracker.analytics.following

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

interface FollowingTracker {
    fun trackFollowingOpen()
    fun trackOfferUnfollow(offerId: String, entryPoint: OfferEntryPoint)
    fun trackOfferFollow(offerId: String, entryPoint: OfferEntryPoint)
}
