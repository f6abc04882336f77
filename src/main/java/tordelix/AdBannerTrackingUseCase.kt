package tordelix

import home.banner.AdBannerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker

/**
 * Reports an ad banner action to the tracker; the flow emits once the action is tracked.
 */
class AdBannerTrackingUseCase(private val adBannerTracker: AdBannerTracker) {
    operator fun invoke(action: AdBannerAction): Flow<Unit> = flow {
        action.track(adBannerTracker)
        emit(Unit)
    }
}
