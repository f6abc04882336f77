/*
 * Exposes the repository's purchase-changes subscription for a payment as a flow of Either
 * results. It overrides execute rather than doWork because it returns a stream, not a single
 * value.
 */
package app.thankyoupage

import app.core.error.AppError
import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import thankyoupage.domain.ThankYouPageRepository
import thankyoupage.model.PaymentId
import usecase.UseCase

class ThankYouPageFlowUseCase(
    private val thankYouPageRepository: ThankYouPageRepository
) : UseCase<PaymentId, PurchaseChange>() {

    override fun execute(parameters: PaymentId): Flow<Either<AppError, PurchaseChange>> {
        return thankYouPageRepository.purchaseChangesSubscription(parameters.id)
    }
}
