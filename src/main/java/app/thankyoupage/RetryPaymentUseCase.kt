/*
 * Asks the repository to retry a payment, passing the raw id unwrapped from PaymentId, and returns
 * the PaymentUrl it produces.
 */
package app.thankyoupage

import payment.PaymentUrl
import thankyoupage.domain.ThankYouPageRepository
import thankyoupage.model.PaymentId
import usecase.UseCase

class RetryPaymentUseCase(
    private val thankYouPageRepository: ThankYouPageRepository
) : UseCase<PaymentId, PaymentUrl>() {
    override suspend fun doWork(parameters: PaymentId): PaymentUrl =
        thankYouPageRepository.retryPayment(parameters.id)
}
