/*
 * Loads one pickup point's details and pairs them with the prices of the matching delivery option
 * in the current state. It stores the details and any error, then emits Reset if details were
 * built and Refresh if not.
 */
package pickuppoint.map.presentation

import app.core.error.toAppError
import app.core.flow.executeAsEitherWithParams
import either.errorOrNull
import either.getOrNull
import pickuppoint.map.PickupPointMapLoader
import pickuppoint.model.PickupPoint
import price.fromCents

internal fun PickupPointMapViewModel.loadPointDetails(
    args: PickupPoint,
) {
    launchWithState { currentState ->
        val pickupPointResult = detailsLoader.executeAsEitherWithParams(
            params = PickupPointMapLoader.Params(args.id),
        )
        // The loader's result wraps a Result inside an Either, and a failure at either level
        // leaves the point null.
        val pickupPoint = pickupPointResult.getOrNull()?.getOrNull()
        val delivery = currentState.deliveryOptions.firstOrNull { it.id == args.deliveryOptionId }
        // Details need both parts: if the point failed to load, or no option in state has
        // args.deliveryOptionId, the details stay null.
        val deliveryPickupPointDetails = if (pickupPoint != null && delivery != null) {
            DeliveryPickupPointDetails(
                pickupPoint = pickupPoint,
                deliveryOptionId = args.deliveryOptionId,
                previousPriceCents = delivery.previousPriceCents?.fromCents(),
                priceCents = delivery.priceCents.fromCents(),
                smart = delivery.isSmartAllowed,
            )
        } else null

        // The selected point is set to args even when the details are null, so refresh can load it
        // again.
        setState {
            copy(
                selectedPickupPointDetails = deliveryPickupPointDetails,
                selectedPickupPoint = args,
                error = pickupPointResult.errorOrNull() ?: pickupPointResult.getOrNull()?.exceptionOrNull()?.toAppError()
            )
        }

        if (deliveryPickupPointDetails != null) {
            setEffect { MapAction.Reset }
        } else {
            setEffect { MapAction.Refresh }
        }
    }
}
