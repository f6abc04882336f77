/*
 * Switches the selected offer type through the draft use case after three guards, and drops the
 * offer-type validation error from the errors passed along.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.form.FormError
import app.core.error.FormatterBase
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class SelectOfferTypeAction(
    private val offerTypeId: String,
    private val viewModel: DraraRixViewModel
) : ReduxViewModelDraftAction<DraraRixViewState> {
    override suspend operator fun invoke(state: DraraRixViewState) {
        // An id that matches none of the offer types ends the action without any draft change.
        val offerType = state
            .offerTypes.find { it.id == offerTypeId } ?: return
        // An unsupported type, or the type that is already selected, is a no-op, so no draft write
        // happens.
        if (!offerType.supported) return
        if (offerType.id == state.selectedOfferTypeId) return
        val offerTypeError = state.validationErrors.firstOrNull { it.isOfferTypeError() }
        // Only the first FormError.Type is removed: errors [Type, X] become [X], and with no Type
        // error the list is passed on as it is.
        val error = if (offerTypeError != null) state.validationErrors - offerTypeError else state.validationErrors
        viewModel.collectSuccessAndSetState(
            viewModel.actionHandler.asFlow(DraftChange.OfferTypeChange(offerTypeId, error))
        ) { draft -> withDraft(draft) }
    }

    private fun FormatterBase.isOfferTypeError() = this is FormError.Type
}
