package pl.ixdavia.android.lokalnie.alloffers.presentation.model

import alloffers.toolbar.AllOffersViewState
import app.core.flow.AccountChooserMarker
import app.stats.Offer
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.BaseViewModel

class AllOffersViewModel : BaseViewModel<AllOffersViewState, AccountChooserMarker>(AllOffersViewState()) {

    /**
     * replay = 1 lets a collector that subscribes late still get the latest emission.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 1)

    /** An offer ended on the active tab: the finished tab picks it up from the state (null: nothing to add). */
    fun onOfferFinished(offer: Offer?) {
        if (offer != null) launchSetState { copy(finishedOffers = finishedOffers + offer) }
    }
}
