/*
 * Handles a follow toggle from a carousel. When an offer id is present, it records a follow or
 * unfollow tracking event and waits for that flow to complete. It then sets a FollowOffer action
 * for the view, whether or not anything was tracked.
 */
package carousels

import app.tracking.following.FollowingOfferState
import navigation.OfferAction
import kotlinx.coroutines.flow.collect
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import app.offers.TrackingEvent

class SetFollowingOfferCoroutine(val offerId: String?, val viewModel: CarouselsViewModel, val following: Boolean, val analyticsSource: String) {
    suspend operator fun invoke() {
        if (offerId != null) {
            // A false following flag sends the follow click event, and true sends the unfollow
            // click event.
            val event: TrackingEvent = if (!following) {
                TrackingEvent.ClickCarouselOffersFollowOffer(offerId)
            } else {
                TrackingEvent.ClickCarouselOffersUnfollowOffer(offerId)
            }
            viewModel.trackingUseCase.execute(event).collect()
        }
        viewModel.setEffect(SetFollowingOfferEffect(analyticsSource, following))
    }

    class SetFollowingOfferEffect(private val analyticsSource: String, private val following: Boolean) : (CarouselsViewState) -> OfferAction {
        /**
         * FollowingOfferState is built from analyticsSource and the unchanged following flag, and
         * the action is tagged with the home carousel entry point.
         */
        override fun invoke(state: CarouselsViewState): OfferAction = OfferAction.FollowOffer(FollowingOfferState(analyticsSource, following), OfferEntryPoint.HOME_CAROUSEL)
    }
}
