/*
 * Reports a payment failure as a tracking event. The error is unwrapped to its throwable, and the
 * payment error type picks the event, built with the view model's transactionId. The event flow
 * from shippingRepository is then collected.
 */
package thankyoupage

import app.core.error.AppError
import app.core.flow.SuspendUseCase
import billing.BuyTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import payment.PaymentError
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel

internal class TrackCustomErrorCoroutine(
    private val result: AppError,
    private val viewModel: ThankYouPageViewModel,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The safe cast gives null for any other AppError, so no branch below matches and nothing
        // is tracked.
        val throwable = (result as? AppError.UnknownError.ThrowableError)?.throwable
        // Because this when is a statement, it needs no else, and any unmatched throwable is
        // ignored.
        when (throwable) {
            is PaymentError.NoPaymentId -> SuspendUseCase.asFlow(
                viewModel.shippingRepository,
                BuyTrackingEvent.NoPaymentIdException(viewModel.transactionId)
            ).collect()

            is PaymentError.IllegalState -> SuspendUseCase.asFlow(
                viewModel.shippingRepository,
                BuyTrackingEvent.IllegalPaymentStateException(viewModel.transactionId)
            ).collect()

            is PaymentError.Unknown -> SuspendUseCase.asFlow(
                viewModel.shippingRepository,
                BuyTrackingEvent.UnknownPaymentResolution(viewModel.transactionId)
            ).collect()
        }
    }

}
