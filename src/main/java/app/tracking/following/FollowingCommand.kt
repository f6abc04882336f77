/*
 * Describes follow and unfollow actions on an offer, each able to report itself to a
 * FollowingTracker through track. Both subclasses compare and hash by offerId and entryPoint, so
 * two commands of the same kind with the same values are equal.
 */
package app.tracking.following

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import pl.ixdavia.lokalnie.tracker.analytics.following.FollowingTracker

sealed class FollowingCommand {
    abstract fun track(followingTracker: FollowingTracker)

    class FollowOffer(
        val offerId: String,
        val entryPoint: OfferEntryPoint,
    ) : FollowingCommand() {
        override fun track(followingTracker: FollowingTracker) =
            followingTracker.trackOfferFollow(offerId, entryPoint)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A FollowOffer never equals an UnfollowOffer with the same fields, because this type
            // check fails first.
            if (other !is FollowOffer) return false
            if (entryPoint != other.entryPoint) return false
            return offerId == other.offerId
        }

        // Built from the same two fields as equals, so equal commands hash alike; the kind is not
        // mixed in, so a follow and an unfollow for one offer and entry point share a hash.
        override fun hashCode(): Int = offerId.hashCode() + entryPoint.hashCode() * 31

        override fun toString(): String = "FollowOffer(entryPoint=$entryPoint, offerId=$offerId)"
    }

    class UnfollowOffer(
        val offerId: String,
        val entryPoint: OfferEntryPoint,
    ) : FollowingCommand() {
        override fun track(followingTracker: FollowingTracker) =
            followingTracker.trackOfferUnfollow(offerId, entryPoint)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Same rules as FollowOffer.equals, restricted to UnfollowOffer.
            if (other !is UnfollowOffer) return false
            if (entryPoint != other.entryPoint) return false
            return offerId == other.offerId
        }

        override fun hashCode(): Int = offerId.hashCode() + entryPoint.hashCode() * 31

        override fun toString(): String = "UnfollowOffer(entryPoint=$entryPoint, offerId=$offerId)"
    }
}
