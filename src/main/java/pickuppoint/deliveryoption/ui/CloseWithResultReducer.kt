/*
 * Turns any view state into a CloseWithResult effect carrying the chosen delivery option. The
 * state argument is ignored, so the result depends only on the option.
 */
package pickuppoint.deliveryoption.ui

import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsResult

internal class CloseWithResultReducer(
    private val option: DeliveryOption
) : (FilterDeliveryOptionsViewState) -> FilterDeliveryOptionsEffect {

    override fun invoke(state: FilterDeliveryOptionsViewState) =
        FilterDeliveryOptionsEffect.CloseWithResult(FilterDeliveryOptionsResult(option))
}
