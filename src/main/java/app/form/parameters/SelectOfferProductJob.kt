/*
 * Sends the chosen offer product's id and parameters to the view model's products use case as a
 * draft update. It then handles each emitted result: a successful draft is applied to the view
 * state, and the view model is asked to fetch and sync. The job is itself a suspend function
 * taking a CoroutineScope, so a caller can invoke it directly.
 */
package app.form.parameters

import app.core.flow.asFlow
import app.form.draft.ParametersSyncDraftUseCase.DraftUpdate
import kotlinx.coroutines.CoroutineScope
import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import offer.parameters.OfferProduct
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class SelectOfferProductJob(
    private val viewModel: ParametersViewModel,
    private val product: OfferProduct,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.productsUseCase.asFlow(
            DraftUpdate.OfferProduct(
                productId = product.id,
                parameters = product.parameters
            )
        )
        flow.collect(SelectOfferProductCollector(viewModel))
    }

    private class SelectOfferProductCollector(
        private val viewModel: ParametersViewModel,
    ) : FlowCollector<Result<AppError, Draft>> {

        /**
         * Runs for every emission, including failures. Only Right results change the state, but a
         * failed update still triggers the fetch and sync with false.
         */
        override suspend fun emit(value: Result<AppError, Draft>) {
            (value as? Result.Right)?.let { draft ->
                viewModel.setState { fromDraft(draft.value) }
            }
            viewModel.tryToFetchAndSync(false)
        }
    }
}
