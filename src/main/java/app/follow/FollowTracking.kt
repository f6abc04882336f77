/*
 * Wraps a follow-screen tracking call so callers just pass a FollowingTracker; the default case
 * calls trackFollowingOpen on it.
 */
package app.follow

import pl.ixdavia.lokalnie.tracker.analytics.following.FollowingTracker

sealed class FollowTracking {
    abstract fun track(followingTracker: FollowingTracker)

    object FollowTrackingDefault : FollowTracking() {
        override fun track(followingTracker: FollowingTracker) {
            followingTracker.trackFollowingOpen()
        }
    }
}
