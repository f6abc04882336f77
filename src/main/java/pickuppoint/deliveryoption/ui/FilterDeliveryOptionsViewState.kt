/*
 * Holds the available delivery options and the selected one, which is null when none is selected.
 */
package pickuppoint.deliveryoption.ui

import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption

data class FilterDeliveryOptionsViewState(
    val deliveryOptions: List<DeliveryOption>,
    val selectedDeliveryOption: DeliveryOption?
)
