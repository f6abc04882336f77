/*
 * Builds the effect that closes the map with a result. The pickup point id and delivery option id
 * are taken from the captured details; the state is ignored.
 */
package pickuppoint.map.presentation

import pickuppoint.map.presentation.MapAction.CloseWithResult

import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult

internal class PickupPointResultEffect(
    private val source: DeliveryPickupPointDetails
) : (PickupPointMapViewState) -> MapAction {
    override fun invoke(state: PickupPointMapViewState): MapAction = CloseWithResult(
        PickupPointMapResult(
            pickupPointId = source.pickupPoint.id,
            deliveryOptionId = source.deliveryOptionId
        )
    )
}
