/*
 * Toggles the draft's selected location, clears its location error, then requests nearby pickup
 * points for the new selection.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal suspend fun DraraRixViewModel.updateLocation(state: DraraRixViewState, s: String) {
    // Selecting the already selected location clears the selection.
    val updatedSelectedLocationId = if (state.selectedLocationId == s) "" else s
    actionHandler.asFlow(DraftChange.LocationChange(
        id = updatedSelectedLocationId,
        errors = state.clearLocationError()))
        .collectSuccessAndSetState(UpdateLocationReducer)
    // Receives the toggled id, so re-selecting the current id passes an empty string here.
    getNearbyPickupPoints(updatedSelectedLocationId)
}
