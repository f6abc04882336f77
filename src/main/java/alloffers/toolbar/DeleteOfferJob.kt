/*
 * Runs the delete use case for one offer id, feeding each result to DeleteOfferCollector until the
 * flow completes.
 */
package alloffers.toolbar

import kotlinx.coroutines.CoroutineScope
import offers2.OfferLookupUseCase

internal suspend fun CoroutineScope.deleteOfferJob(
    viewModel: OffersViewModel,
    offerId: String
) {
    viewModel.deleteOfferUseCase.asFlow(OfferLookupUseCase.Params(offerId))
        .collect(DeleteOfferCollector(viewModel, offerId))
}
