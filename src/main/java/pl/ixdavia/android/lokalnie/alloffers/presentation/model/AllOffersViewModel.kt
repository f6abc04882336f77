package pl.ixdavia.android.lokalnie.alloffers.presentation.model

import common.AllOffersViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.BaseViewModel

class AllOffersViewModel : BaseViewModel<AllOffersViewState, Any>(AllOffersViewState()) {

    /**
     * replay = 1 lets a collector that subscribes late still get the latest emission.
     */
    val events = MutableSharedFlow<Unit>(replay = 1)
}
