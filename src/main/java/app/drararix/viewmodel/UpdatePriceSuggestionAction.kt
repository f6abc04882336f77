/*
 * Places the draft's price below or above a price suggestion and syncs that range, with the
 * state's suggestion-correct flag, through the action handler, setting state from each successful
 * draft.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.conditions.PriceSuggestion
import app.form.state.DraraRixSyncDraftUseCase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

class UpdatePriceSuggestionAction(
    private val viewModel: DraraRixViewModel,
    private val suggestion: PriceSuggestion,
    private val draft: Draft
) {
    suspend operator fun invoke(state: DraraRixViewState) {
        val suggestionRange =
            when {
                // No range is sent when the draft has no price or already carries a price error
                // message.
                draft.price.price == null || draft.price.errorMessage != null -> null

                // A price equal to the suggestion counts as BELOW; for example, a suggestion of 50
                // with a price of 50 gives BELOW, while 51 gives ABOVE.
                draft.price.price <= suggestion.priceSuggestion -> {
                    DraraRixViewState.PriceSuggestionRange.BELOW
                }

                else -> DraraRixViewState.PriceSuggestionRange.ABOVE
            }

        val change =
            DraraRixSyncDraftUseCase.DraftChange.PriceSuggestionChange(
                priceRange = suggestionRange?.value,
                isSuggestionCorrect = state.isPriceSuggestionCorrect
            )
        viewModel.collectSuccessAndSetState(
            viewModel.actionHandler
                .asFlow(change)
        ) { draft ->
            withDraft(draft)
        }
    }
}
