package app.thankyoupage

import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import repository.ThankYouPageRepository
import thankyoupage.model.TransactionId
import usecase.UseCase

class ThankYouPageFetchUseCase(
    private val thankYouPageRepository: ThankYouPageRepository
) : UseCase<TransactionId, PurchaseChange>() {

    /**
     * One-shot fetch keyed by transaction id, unlike the flow use case, which observes by payment
     * id.
     */
    override suspend fun doWork(
        parameters: TransactionId
    ): PurchaseChange {
        return thankYouPageRepository.fetchDetails(parameters.id)
    }
}
