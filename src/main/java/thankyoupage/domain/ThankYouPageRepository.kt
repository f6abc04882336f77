package thankyoupage.domain

import app.core.error.AppError
import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import payment.PaymentUrl
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange

/**
 * The purchase behind the thank-you page: its details and payment resolution by transaction id,
 * live payment changes and a new payment URL by payment id.
 */
interface ThankYouPageRepository {
    suspend fun retryPayment(paymentId: String): PaymentUrl

    suspend fun getPurchase(transactionId: String): Purchase

    suspend fun getPaymentResolution(transactionId: String): Purchase.PaymentResolution

    fun purchaseChangesSubscription(paymentId: String): Flow<Either<AppError, PurchaseChange>>
}
