package pickuppoint.map.presentation

/**
 * Clears the details and the selected point together; all other fields are kept.
 */
internal object ClearStateUpdate : (PickupPointMapViewState) -> PickupPointMapViewState {
    override fun invoke(
        state: PickupPointMapViewState
    ): PickupPointMapViewState = state.copy(
        selectedPickupPointDetails = null,
        selectedPickupPoint = null
    )
}
