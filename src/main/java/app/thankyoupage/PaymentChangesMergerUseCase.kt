/*
 * Combines a live stream of purchase changes for a payment with a one-off payment resolution query
 * for a transaction. Each successful value is wrapped as FromSocket or FromQuery, so a collector
 * can tell which source produced it. Errors from either source pass through as Left values.
 */
package app.thankyoupage

import app.core.error.AppError
import arrow.core.Either
import flows.mergeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseEvent
import thankyoupage.model.PaymentId
import thankyoupage.model.TransactionId
import usecase.UseCase

class PaymentChangesMergerUseCase(
    private val flowUseCase: ThankYouPageFlowUseCase,
    private val detailsUseCase: ThankYouPageDetailsUseCase,
) : UseCase<PaymentChangesMergerUseCase.Params, PurchaseEvent>() {

    override fun execute(parameters: Params): Flow<Either<AppError, PurchaseEvent>> {
        // Arrow's Either.map transforms only Right values, so an AppError stays a Left and is
        // forwarded unchanged.
        val purchaseChanges = flowUseCase
            .observe(parameters.paymentId)
            .map { it.map(PurchaseEvent::FromSocket) }

        // The payment resolution is queried only after a 5 second delay
        val paymentResolutionFlow = detailsUseCase
            .asFlow(parameters.transactionId)
            .onStart { delay(5000L) }
            .map { result -> result.map(PurchaseEvent::FromQuery) }

        return purchaseChanges.mergeWith(paymentResolutionFlow)
    }

    data class Params(
        val paymentId: PaymentId,
        val transactionId: TransactionId,
    )
}
