/*
 * Loads the full Purchase for a transaction from the repository in one suspend call. The
 * TransactionId is unwrapped to its raw id before the lookup.
 */
package app.thankyoupage

import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import thankyoupage.domain.ThankYouPageRepository
import thankyoupage.model.TransactionId
import usecase.UseCase

class ThankYouPageFetchUseCase(
    private val thankYouPageRepository: ThankYouPageRepository
) : UseCase<TransactionId, Purchase>() {

    override suspend fun doWork(
        parameters: TransactionId
    ): Purchase {
        return thankYouPageRepository.getPurchase(parameters.id)
    }
}
