package pl.ixdavia.android.lokalnie.buy.presentation.model

import buy.BuyEvent
import buy.BuyViewState
import mvi.BaseViewModel

/**
 * Only supplies the initial BuyViewState and adds no behaviour to BaseViewModel.
 */
class BuyViewModel : BaseViewModel<BuyViewState, BuyEvent>(BuyViewState())
