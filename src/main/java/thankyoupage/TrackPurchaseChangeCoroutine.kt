/*
 * Sends one buy tracking event per purchase change. Each change is paired with its own event type
 * and the view model's transactionId, and then the flow made with shippingRepository is collected.
 */
package thankyoupage

import app.core.flow.SuspendUseCase
import billing.BuyTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel

internal class TrackPurchaseChangeCoroutine(
    private val viewModel: ThankYouPageViewModel,
    private val change: PurchaseChange
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This when is exhaustive without an else, so adding a PurchaseChange entry fails
        // compilation until it is mapped here. The event is chosen before the flow is built, so
        // each invocation sends exactly one event.
        SuspendUseCase.asFlow(
            viewModel.shippingRepository,
            when (change) {
                PurchaseChange.ERROR -> BuyTrackingEvent.TrackBuyFailure(
                    viewModel.transactionId
                )

                PurchaseChange.ERROR_TIMEOUT -> BuyTrackingEvent.TrackBuyTimeout(
                    viewModel.transactionId
                )

                PurchaseChange.EXTERNAL_PAYMENT -> BuyTrackingEvent.TrackBuyExternalPayment(
                    viewModel.transactionId
                )

                PurchaseChange.IN_PROGRESS -> BuyTrackingEvent.TrackBuyInProgress(
                    viewModel.transactionId
                )

                PurchaseChange.SUCCESS -> BuyTrackingEvent.TrackBuySuccess(
                    viewModel.transactionId
                )
            }
        ).collect()
    }

}
