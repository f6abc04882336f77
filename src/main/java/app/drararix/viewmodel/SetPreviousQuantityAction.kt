/*
 * Emits a one-off ResetQuantity effect carrying the quantity from the current state, and leaves
 * the state itself unchanged.
 */
package app.drararix.viewmodel

import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class SetPreviousQuantityAction(
    private val viewModel: DraraRixViewModel
) : ReduxViewModelDraftAction<DraraRixViewState> {
    override suspend operator fun invoke(state: DraraRixViewState) {
        viewModel.setEffect {
            DeliveryOptionsAction.ResetQuantity(state.quantity)
        }
    }
}
