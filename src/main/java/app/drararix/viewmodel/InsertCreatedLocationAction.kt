/*
 * Adds a newly created location to the step's local entries and sends the change, with the
 * location's id and the state after clearLocationError, through the draft use case.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.conditions.LocationEntry
import app.ui.plusIf
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class InsertCreatedLocationAction(
    private val location: LocationEntry,
    private val viewModel: DraraRixViewModel
) : ReduxViewModelDraftAction<DraraRixViewState> {
    override suspend operator fun invoke(state: DraraRixViewState) {
        // The condition stops a location already in the list from being added a second time.
        val localEntries = state.localLocationEntries.plusIf(location) { location !in state.localLocationEntries }
        val error = state.clearLocationError()
        // Each draft from the use case is merged into state through withDraft.
        viewModel.collectSuccessAndSetState(
            viewModel.actionHandler.asFlow(DraftChange.CreatedLocationChange(localEntries, location.id, error))
        ) { draft -> withDraft(draft) }
    }
}
