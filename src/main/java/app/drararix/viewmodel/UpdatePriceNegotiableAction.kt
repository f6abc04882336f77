/*
 * Flips the negotiable flag from the current state and syncs it through the action handler,
 * passing the existing validation errors unchanged and setting state from each successful draft.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

class UpdatePriceNegotiableAction(private val viewModel: DraraRixViewModel) {
    suspend operator fun invoke(state: DraraRixViewState) {
        // Calling this twice restores the original value.
        val isNegotiable = state.priceNegotiable.not()

        val errors = state.validationErrors

        val change =
            DraraRixSyncDraftUseCase.DraftChange.NegotiableChange(isNegotiable = isNegotiable, errors = errors)
        viewModel.collectSuccessAndSetState(
            viewModel.actionHandler
                .asFlow(change)
        ) { draft ->
            withDraft(draft)
        }
    }
}
