/*
 * Checks a new price against the selected offer type's minimum and maximum, updates the price
 * error in the form's validation errors, and sends the price change through the view model's
 * action handler, setting state from each successful draft.
 */
package app.drararix.viewmodel

import app.core.flow.asFlow
import androidx.lifecycle.viewModelScope
import app.form.FormError
import app.form.state.DraraRixSyncDraftUseCase
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import price.fromCents

class UpdatePriceAction(private val viewModel: DraraRixViewModel, private val price: BigDecimal?) {
    suspend operator fun invoke(state: DraraRixViewState) {
        // Only the first selected offer type is checked; with none selected, or with a null price,
        // no price error is produced.
        val selectedOfferType = state.buildOfferTypes().find { it.selected }

        val priceError = selectedOfferType
            ?.let { offerType ->
                val metadata = offerType.priceMetadata
                val minimumPriceInCents = metadata.minPriceCents.fromCents()
                val errorOnMinPriceExceeded = if (price != null && price < minimumPriceInCents) {
                    FormError.Price(metadata.minPriceInsufficientErrorMessage)
                } else {
                    null
                }
                val maxPriceInCents = metadata.maxPriceCents.fromCents()
                // A minimum error takes precedence, so the maximum check only decides the result
                // when the price is not below the minimum.
                errorOnMinPriceExceeded ?: if (price != null && price > maxPriceInCents) {
                    FormError.Price(metadata.maxPriceExceededErrorMessage)
                } else {
                    null
                }
            }

        val errors = state.validationErrors.let { errors ->
            if (price == state.price) {
                return@let errors
            }

            val previousPriceError = errors.find { it is FormError.Price }

            // The first existing price error is replaced by the new one, dropped when the new
            // price is valid, and the new error is appended when none existed.
            if (previousPriceError != null && priceError != null) {
                (errors - previousPriceError) + priceError
            } else if (previousPriceError != null) {
                errors - previousPriceError
            } else {
                priceError?.let { errors + it } ?: errors
            }
        }
        val change = DraraRixSyncDraftUseCase.DraftChange.PriceChange(price, errors)
        // After each successful sync, if a suggestion is available, an UpdatePriceSuggestionAction
        // is dispatched on the view model scope with the new draft.
        viewModel.collectSuccessAndSetState(
            viewModel.actionHandler
                .asFlow(change)
        ) { draft ->
            priceSuggestion?.let { suggestion ->
                viewModel.dispatch(viewModel.viewModelScope) { currentState ->
                    UpdatePriceSuggestionAction(viewModel, suggestion, draft)(currentState)
                }
            }
            withDraft(draft)
        }
    }
}
