/*
 * Sends a none-offer-product draft update that carries the parameters of the selected offer
 * product. It applies each successful result to the view model's state and, after every emission,
 * runs fetch-and-sync again without a spinner.
 */
package app.form.parameters

import app.core.flow.asFlow
import app.form.draft.ParametersSyncDraftUseCase
import app.pages.ParametersViewState
import app.pages.SelectionAction
import app.core.result.Result as Either

class NoneOfferProductSelectedJob(private val viewModel: ParametersViewModel) :
    suspend (ParametersViewState) -> Unit {
    override suspend fun invoke(state: ParametersViewState) {
        val selection = state.offerProductSelection as? SelectionAction.Selected
        val selectedProduct = selection?.let { selected ->
            state.offerProducts.find { it.id == selected.productId }
        }?.parameters.orEmpty()
        viewModel.productsUseCase.asFlow(
            ParametersSyncDraftUseCase.DraftUpdate.NoneOfferProduct(selectedProduct)
        ).collect {
            if (it is Either.Right) {
                viewModel.setState { fromDraft(it.value) }
            }
            // This also runs for non-Right results, so a failed update still triggers a resync.
            viewModel.tryToFetchAndSync(withProgress = false)
        }
    }
}
