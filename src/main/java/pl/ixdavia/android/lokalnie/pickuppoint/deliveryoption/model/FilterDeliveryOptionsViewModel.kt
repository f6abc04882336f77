package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model

import brironor.ReduxViewModel
import pickuppoint.deliveryoption.ui.FilterDeliveryOptionsEffect
import pickuppoint.deliveryoption.ui.FilterDeliveryOptionsViewState

/**
 * Holds the delivery options to pick from and the current choice; a tap closes the screen with
 * the chosen option as result (CloseWithResultReducer, launched by the fragment).
 */
class FilterDeliveryOptionsViewModel(
    initialState: FilterDeliveryOptionsViewState,
) : ReduxViewModel<FilterDeliveryOptionsViewState, FilterDeliveryOptionsEffect>(initialState) {

    interface Factory {
        fun create(args: FilterDeliveryOptionsArguments): FilterDeliveryOptionsViewModel
    }
}
