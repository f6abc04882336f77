/*
 * Wraps trackers and a preference store in use cases; TrackingAction and TrackingAction2 pass
 * their tracker into the action's own track method, so each action object decides what gets
 * recorded.
 */
package offerdetails

import app.cart.tracking2.CartBoxAction
import model.OfferTrackerAction
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferTracker
import app.permission.PermissionPreferences
import tracking.IncompleteCartTracker
import app.core.usecase.UseCaseCoroutine as SuspendUseCase

class TrackingAction(
    private val offerTracker: OfferTracker,
) : SuspendUseCase<OfferTrackerAction, Unit>() {
    override suspend operator fun invoke(params: OfferTrackerAction) {
        params.track(offerTracker)
    }
}

class TrackingAction2(
    private val moreTracker: IncompleteCartTracker,
) : SuspendUseCase<CartBoxAction, Unit>() {
    override suspend operator fun invoke(params: CartBoxAction) {
        params.track(moreTracker)
    }
}

/**
 * The fully qualified base class is needed because the SuspendUseCase name in this file is an
 * alias for UseCaseCoroutine; this base is overridden through execute rather than invoke.
 */
class TrackingAction4(
    private val notificationPermissionRequestStore: PermissionPreferences,
) : app.core.usecase.SuspendUseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        // Its only call marks the permission request as shown on the store. The Unit params carry nothing.
        notificationPermissionRequestStore.markPermissionRequestShown()
    }
}
