/*
 * An equality test for origin-tagged states that treats two items as equal when their offer ids
 * match, ignoring origin and every other state field.
 */
package app.following2

import app.tracking.following.FollowingOfferState

object OfferIdComparator: (Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>, Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>) -> Boolean{
    override fun invoke(p1: Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>, p2: Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>): Boolean {
        return p1.second.offerId == p2.second.offerId
    }
}
