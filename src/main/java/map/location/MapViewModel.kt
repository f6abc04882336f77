package map.location

import brironor.ReduxViewModel
import location.LocationGateway

/**
 * MapFragment's view model: it only sends effects (location setting, camera moves); its state carries nothing.
 */
class MapViewModel(
    val locationGateway: LocationGateway,
) : ReduxViewModel<MapEffectScope, MapEffect>(MapEffectScope)

/** The map view model's (empty) state, the scope its effects are made in. */
object MapEffectScope
