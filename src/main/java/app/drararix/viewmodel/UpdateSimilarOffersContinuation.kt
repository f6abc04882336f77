/*
 * Sends the current price suggestion value, which is null without a range, and the nullable
 * similar-offers flag as one draft change, then stores the returned draft in the view state.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class UpdateSimilarOffersContinuation(
    private val viewModel: DraraRixViewModel,
    private val similarOffersRecommendation: Boolean?
) {

    suspend fun invoke(state: DraraRixViewState) {
        val action = DraftChange.PriceSuggestionChange(
            state.priceSuggestionRange?.value,
            similarOffersRecommendation
        )

        viewModel.collectSuccessAndSetState(viewModel.actionHandler.asFlow(action)) { draft ->
            withDraft(draft)
        }
    }
}
