/*
 * Sealed set of effects for delivery option filtering; its only effect closes with a
 * FilterDeliveryOptionsResult.
 */
package pickuppoint.deliveryoption.ui

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsResult

sealed class FilterDeliveryOptionsEffect : AccountChooserMarker {
    data class CloseWithResult(val filterDeliveryOptionsResult: FilterDeliveryOptionsResult) :
        FilterDeliveryOptionsEffect()
}
