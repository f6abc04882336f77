/*
 * Applies a new quantity to the form draft. It switches off price negotiation when the quantity
 * exceeds minimumPrice and recomputes the quantity error from the selected offer type's limits. It
 * then sends both to the view model's action handler.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import app.core.error.FormatterBase
import app.form.FormError
import app.form.state.DraraRixSyncDraftUseCase.DraftChange
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class UpdateQuantityContinuation(
    private val quantity: Int,
    private val viewModel: DraraRixViewModel
) {

    suspend fun invoke(state: DraraRixViewState) {
        // With priceNegotiable true and minimumPrice 3, quantity 5 switches negotiation off, while
        // quantity 3 leaves it on.
        val shouldPriceNegotiableBeTurnedOff = state.priceNegotiable && state.minimumPrice < quantity
        val isNegotiable = if (shouldPriceNegotiableBeTurnedOff) false else state.priceNegotiable

        val selectedOfferType = state.buildOfferTypes().find { it.selected }

        // No selected offer type or no quantity metadata means no quantity error. Both limits are
        // inclusive, so a quantity equal to either bound passes.
        val quantityError: FormError.Quantity? = selectedOfferType?.quantityMetadata?.let {
            when {
                quantity < it.minNumberOfItemsAllowed -> FormError.Quantity(it.quantityInsufficientErrorMessage)
                quantity > it.maxNumberOfItemsAllowed -> FormError.Quantity(it.quantityExceededErrorMessage)
                else -> null
            }
        }

        val error = state.validationErrors.find { it is FormError.Quantity }
        // Keeps at most one quantity error. Any earlier one is dropped and the fresh one, if any,
        // is added, so a now-valid quantity clears the old message.
        val validationErrors: Set<FormatterBase> = when {
            error != null && quantityError != null -> state.validationErrors - error + quantityError
            error != null -> state.validationErrors - error
            quantityError != null -> state.validationErrors + quantityError
            else -> state.validationErrors
        }

        val action = DraftChange.QuantityChange(isNegotiable, quantity, validationErrors)
        // The draft returned for this change is folded into the view state through withDraft.
        viewModel.collectSuccessAndSetState(viewModel.actionHandler.asFlow(action)) { draft ->
            withDraft(draft)
        }
    }
}
