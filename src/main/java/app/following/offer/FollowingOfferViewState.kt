/*
 * Holds the latest offer follow state and its entry point; both start as null.
 */
package app.following.offer

import app.tracking.following.FollowingOfferState
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

data class FollowingOfferViewState(
    val latestFollowingOfferState: FollowingOfferState? = null,
    val latestFollowingEntryPoint: OfferEntryPoint? = null
)
