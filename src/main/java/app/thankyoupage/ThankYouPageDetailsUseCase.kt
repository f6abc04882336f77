/*
 * Fetches the payment resolution for a transaction from the repository, using the raw id, in a
 * single suspend call. PaymentChangesMergerUseCase consumes it through asFlow as its query source.
 */
package app.thankyoupage

import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import thankyoupage.domain.ThankYouPageRepository
import thankyoupage.model.TransactionId
import usecase.UseCase

class ThankYouPageDetailsUseCase(
    private val thankYouPageRepository: ThankYouPageRepository
) : UseCase<TransactionId, Purchase.PaymentResolution>() {

    override suspend fun doWork(
        parameters: TransactionId
    ): Purchase.PaymentResolution {
        return thankYouPageRepository.getPaymentResolution(parameters.id)
    }
}
