/*
 * Records that the offers page was shown by collecting the tracking use case's flow, with the
 * current sorting options, until it completes.
 */
package homepage4

import app.core.flow.SuspendUseCase
import app.offers.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class TrackOpenHomeCoroutine(
    private val viewModel: ListingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SuspendUseCase.asFlow(viewModel.sortingOptions, TrackingEvent.OffersPageShown).collect()
    }
}
