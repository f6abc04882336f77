/*
 * Runs a tracking command by giving it the injected FollowingTracker. The command decides what to
 * record, and execute returns Unit.
 */
package app.following

import app.core.flow.SuspendUseCase
import app.tracking.following.FollowingCommand as TrackingCommand
import pl.ixdavia.lokalnie.tracker.analytics.following.FollowingTracker

class FollowingTrackerCommand(
    private val followingTracker: FollowingTracker
) : SuspendUseCase<TrackingCommand>() {

    override suspend fun execute(
        parameters: TrackingCommand
    ): Unit = parameters.track(followingTracker)

}
