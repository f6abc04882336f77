/*
 * The map screen's full state: delivery options, pickup points, the current selection, progress,
 * any error, and the last known camera bounds and zoom.
 */
package pickuppoint.map.presentation

import app.core.error.AppError
import mapcomponent.LatLngBounds
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList

/**
 * Both selection fields are nullable and are cleared together by ClearStateUpdate; null bounds
 * mean no camera position to restore.
 */
data class PickupPointMapViewState(
    val selectedDeliveryOption: DeliveryOption?,
    val deliveryOptions: List<DeliveryOption>,
    val pickupPoints: PickupPointList,
    val selectedPickupPointDetails: DeliveryPickupPointDetails?,
    val selectedPickupPoint: PickupPoint?,
    val progress: Boolean,
    val error: AppError?,
    val currentMapBounds: LatLngBounds?,
    val currentZoom: Float?
)
