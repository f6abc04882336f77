/*
 * Logs a tracking event when offers open, chosen from the view model's tab: SellingStarted for
 * active offers, SellingSaved for finished offers.
 */
package alloffers.toolbar

import app.core.flow.SuspendUseCase
import billing.SellingTrackingEvent
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType

suspend fun trackOpenOffersCollector(viewModel: OffersViewModel) {
    val event = when (viewModel.offersTabType) {
        OffersTabType.ACTIVE -> SellingTrackingEvent.SellingStarted
        OffersTabType.FINISHED -> SellingTrackingEvent.SellingSaved
    }
    viewModel.offerEventLogger.execute(event)
}
