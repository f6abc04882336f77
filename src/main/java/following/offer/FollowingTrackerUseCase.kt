/*
 * Runs a FollowTracking action against the injected FollowingTracker; the params object decides
 * what gets tracked by calling back into the tracker.
 */
package following.offer

import app.core.flow.SuspendUseCase
import app.follow.FollowTracking
import pl.ixdavia.lokalnie.tracker.analytics.following.FollowingTracker

class FollowingTrackerUseCase(
    private val followingTracker: FollowingTracker
) : SuspendUseCase<FollowTracking>() {
    override suspend fun execute(params: FollowTracking) {
        params.track(followingTracker)
    }
}
