/*
 * Decides whether a quantity change can go straight to the draft. While negotiation is on and the
 * quantity exceeds minimumPrice, it asks for confirmation instead.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import brironor.ReduxViewModel

internal class UpdateQuantityIfPossibleContinuation(
    private val quantity: Int,
    private val viewModel: DraraRixViewModel
) {

    suspend fun invoke(state: DraraRixViewState) {
        when {
            // For example, with negotiation on and minimumPrice 2, quantity 4 asks for
            // confirmation, while quantity 2 goes straight through.
            state.priceNegotiable && quantity > state.minimumPrice -> {
                viewModel.setEffect {
                    DeliveryOptionsAction.ConfirmQuantityChange(
                        supportedQuantity = state.minimumPrice,
                        newQuantity = this@UpdateQuantityIfPossibleContinuation.quantity
                    )
                }
            }
            else -> {
                val scope = viewModel.viewModelScope
                val dispatch = UpdateQuantityContinuation(quantity, viewModel)
                // The update is launched in the view model's scope through launchWithState rather
                // than awaited here.
                viewModel.launchWithState(
                    scope,
                    ReduxViewModel.DispatchLambda(scope, dispatch::invoke)
                )
            }
        }
    }
}
