/*
 * Pairs an offer id with whether that offer is currently followed.
 */
package app.tracking.following

data class FollowingOfferState(
    val offerId: String,
    val following: Boolean,
)
