package app.delivery

import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsExtra
import brironor.ReduxViewModel

/**
 * Holds the delivery methods shown on the non-facilitated delivery options screen; each action
 * goes through the state and effect lambdas of this package.
 */
class NonFacilitatedDeliveryOptionsViewModel(
    initialState: NonFacilitatedDeliveryOptionsViewState
) : ReduxViewModel<NonFacilitatedDeliveryOptionsViewState, ViewEffect>(initialState) {

    fun onBackPressed() {
        launchSetEffect(reducer = DismissEffectLambda)
    }

    fun submitDeliveryMethods() {
        launchSetEffect(reducer = CloseWithResultLambda)
    }

    fun updateDeliveryMethodItem(item: DeliveryMethodItem) {
        launchSetState(reducer = SelectDeliveryOptionLambda(item))
    }

    fun onUrlClick(url: String) {
        launchSetEffect(reducer = OpenUrlEffectLambda(url))
    }

    interface Factory {
        fun create(extra: NonFacilitatedDeliveryOptionsExtra): NonFacilitatedDeliveryOptionsViewModel
    }
}
