package carousels

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.following.StatusChangesUseCase
import app.homepage.domain.TrackHomepageEventUseCase
import app.offers.TrackingEvent
import app.tracking.following.FollowingOfferState
import brironor.ReduxViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import navigation.OfferAction

/**
 * The offer carousels of the homepage: loads them (progress from the base counter), reports the
 * clicks and hands offer, follow and "more" navigation out as effects.
 */
class CarouselsViewModel(
    internal val getCarouselsUseCase: GetCarouselsUseCase,
    trackHomepageEventUseCase: TrackHomepageEventUseCase,
    /** Follow changes of the user and of the backend's followed offers (ObserveFollowingStatusCoroutine). */
    internal val statusChangesUseCase: StatusChangesUseCase,
) : ReduxViewModel<CarouselsViewState, OfferAction>(CarouselsViewState()) {

    /** The coroutines await the tracking flow before they set their effect. */
    internal val trackingUseCase = Tracking(trackHomepageEventUseCase)

    /** Follow changes made on the carousels' offers (UpdateFollowingOfferCoroutine emits here). */
    internal val followingStatusChanges = MutableSharedFlow<FollowingOfferState>()

    init {
        viewModelScope.launch { ObserveProgressCoroutine(this@CarouselsViewModel)() }
        viewModelScope.launch { ObserveFollowingStatusCoroutine(this@CarouselsViewModel)() }
        getCarousels()
    }

    fun getCarousels() {
        viewModelScope.launch { GetCarouselsCoroutine(this@CarouselsViewModel)() }
    }

    fun onClickMore(carouselName: String, moreUrl: String) {
        viewModelScope.launch { OnClickMoreCoroutine(this@CarouselsViewModel, carouselName, moreUrl)() }
    }

    fun showOffer(offerId: String?, offerUrl: String) {
        viewModelScope.launch { ShowOfferCoroutine(offerId, this@CarouselsViewModel, offerUrl)() }
    }

    fun setFollowingOffer(offerId: String?, following: Boolean, analyticsSource: String) {
        viewModelScope.launch { SetFollowingOfferCoroutine(offerId, this@CarouselsViewModel, following, analyticsSource)() }
    }

    fun updateFollowingOffer(offer: FollowingOfferState) {
        viewModelScope.launch { UpdateFollowingOfferCoroutine(this@CarouselsViewModel, offer)() }
    }

    class Tracking(private val useCase: TrackHomepageEventUseCase) {
        fun execute(event: TrackingEvent) = useCase.asFlow(event)
    }
}
