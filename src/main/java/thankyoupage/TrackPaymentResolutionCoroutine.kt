/*
 * Sends one buy tracking event per payment resolution. The when picks the event type, each event
 * is built with the view model's transactionId, and the flow made with shippingRepository is
 * collected.
 */
package thankyoupage

import app.core.flow.SuspendUseCase
import billing.BuyTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel

internal class TrackPaymentResolutionCoroutine(
    private val viewModel: ThankYouPageViewModel,
    private val purchase: Purchase.PaymentResolution
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The when is an argument expression with no else, so it must cover every resolution, and
        // a new subtype stops compilation until it gets a branch here.
        SuspendUseCase.asFlow(
            viewModel.shippingRepository,
            when (purchase) {
                // Resolutions are matched by equality, except Succeeded, which is matched by type,
                // so any instance of it takes that branch.
                Purchase.PaymentResolution.Cancelled -> BuyTrackingEvent.TrackBuyCashOnDelivery(
                    viewModel.transactionId
                )

                Purchase.PaymentResolution.Unknown -> BuyTrackingEvent.TrackBuyFailure(
                    viewModel.transactionId
                )

                Purchase.PaymentResolution.Failed -> BuyTrackingEvent.TrackBuyExternalPayment(
                    viewModel.transactionId
                )

                is Purchase.PaymentResolution.Succeeded -> BuyTrackingEvent.TrackBuyInProgress(
                    viewModel.transactionId
                )

                Purchase.PaymentResolution.Pending -> BuyTrackingEvent.TrackBuySuccess(
                    viewModel.transactionId
                )
            }
        ).collect()
    }

}
