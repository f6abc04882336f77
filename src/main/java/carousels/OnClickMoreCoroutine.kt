package carousels

import navigation.OfferAction
import kotlinx.coroutines.flow.collect
import app.offers.TrackingEvent

class OnClickMoreCoroutine(val viewModel: CarouselsViewModel, val offerId: String, val moreUrl: String) {
    suspend operator fun invoke() {
        // Tracking is awaited before the URL effect is set; offerId is the carousel's name.
        viewModel.trackingUseCase.execute(TrackingEvent.ClickCarouselOffersMore(offerId)).collect()
        viewModel.setEffect(OnClickMoreEffect(moreUrl))
    }

    class OnClickMoreEffect(private val url: String) : (CarouselsViewState) -> OfferAction {
        override fun invoke(state: CarouselsViewState): OfferAction = OfferAction.OpenUrl(url)
    }
}
