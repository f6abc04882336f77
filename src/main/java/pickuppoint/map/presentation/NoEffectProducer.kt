package pickuppoint.map.presentation

/**
 * Always yields Refresh, whatever state it is given.
 */
internal object NoEffectProducer : (PickupPointMapViewState) -> MapAction {
    override fun invoke(state: PickupPointMapViewState): MapAction = Refresh
}
