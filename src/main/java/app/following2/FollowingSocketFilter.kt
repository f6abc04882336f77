/*
 * A predicate over origin-tagged offer states that passes only items whose origin is SOCKET and
 * drops user-originated changes.
 */
package app.following2

import app.tracking.following.FollowingOfferState

object FollowingSocketFilter : (Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>) -> Boolean{
    override fun invoke(p1: Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>): Boolean {
        return p1.first == FollowingStatusSource.SubscriptionOrigin.SOCKET
    }
}
