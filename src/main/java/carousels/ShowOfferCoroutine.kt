/*
 * Opens an offer from a carousel. An open-offer click is tracked, and its flow is collected to
 * completion, only when offerId is non-null. After that, a ShowOffer action is set that carries
 * offerUrl as the slug, together with the home carousel entry point.
 */
package carousels

import navigation.OfferAction
import kotlinx.coroutines.flow.collect
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import app.offers.TrackingEvent

class ShowOfferCoroutine(val offerId: String?, val viewModel: CarouselsViewModel, val offerUrl: String) {
    suspend operator fun invoke() {
        if (offerId != null) {
            viewModel.trackingUseCase.execute(TrackingEvent.ClickCarouselOffersOpenOffer(offerId)).collect()
        }
        viewModel.setEffect(ShowOfferEffect(offerUrl))
    }

    class ShowOfferEffect(private val slug: String) : (CarouselsViewState) -> OfferAction {
        override fun invoke(state: CarouselsViewState): OfferAction = OfferAction.ShowOffer(slug, OfferEntryPoint.HOME_CAROUSEL)
    }
}
