/*
 * Runs the end-offer use case for one offer id, feeding each result to EndOfferCollector until the
 * flow completes.
 */
package alloffers.toolbar

import kotlinx.coroutines.CoroutineScope
import offers2.OfferUpdateUseCase

internal suspend fun CoroutineScope.endOfferJob(
    viewModel: OffersViewModel,
    offerId: String
) {
    viewModel.endOfferUseCase.asFlow(OfferUpdateUseCase.Params(offerId))
        .collect(EndOfferCollector(viewModel, offerId))
}
