package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import brironor.ReduxViewModel

internal class UpdateQuantityIfPossibleContinuation(
    private val quantity: Int,
    private val viewModel: DraraRixViewModel
) {

    suspend fun invoke(state: DraraRixViewState) {
        when {
            // This is the same condition that turns negotiation off. Here the user is asked to
            // confirm first and nothing is dispatched.
            state.priceNegotiable && quantity > state.minimumPrice -> {
                viewModel.setEffect {
                    DraraRixAction.ConfirmQuantityChange(
                        minimumPrice = state.minimumPrice,
                        quantity = quantity
                    )
                }
            }
            else -> {
                val scope = viewModel.viewModelScope
                val dispatch = UpdateQuantityContinuation(quantity, viewModel)
                // The quantity change is applied only on this path, against the current state in
                // viewModelScope.
                viewModel.launchWithState(
                    context = scope,
                    lambda = ReduxViewModel.DispatchLambda(scope, dispatch::invoke)
                )
            }
        }
    }
}
