/*
 * An effect producer that ignores the state and always returns Refresh.
 */
package pickuppoint.map.presentation

import pickuppoint.map.presentation.MapAction.Refresh

internal object NoEffectProducer : (PickupPointMapViewState) -> MapAction {
    override fun invoke(state: PickupPointMapViewState): MapAction = Refresh
}
