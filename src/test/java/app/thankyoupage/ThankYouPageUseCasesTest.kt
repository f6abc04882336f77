/*
 * Tests the thank-you page use cases against an in-memory ThankYouPageRepository.
 * PaymentChangesMergerUseCase combines the socket flow of ThankYouPageFlowUseCase with the details
 * query of ThankYouPageDetailsUseCase. Its first merged item must be the socket change wrapped in
 * PurchaseEvent.FromSocket. RetryPaymentUseCase must return the repository's payment URL, and a
 * thrown UnknownHostException must come out as Left NoNetworkError instead of propagating.
 */
package app.thankyoupage

import app.core.error.AppError
import arrow.core.Either
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentUrl
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseEvent
import thankyoupage.domain.ThankYouPageRepository
import thankyoupage.model.PaymentId
import thankyoupage.model.TransactionId

// Robolectric: a cancelled or failed flow makes kotlinx.coroutines look up android.os.Build, which only the sandbox
// can load; on the plain JVM that lookup breaks every later Robolectric test of the same run.
@RunWith(RobolectricTestRunner::class)
class ThankYouPageUseCasesTest {

    /**
     * With failWith set, retryPayment and getPaymentResolution throw it; getPurchase throws in
     * every case.
     */
    private class Repo(private val failWith: Throwable? = null) : ThankYouPageRepository {
        /**
         * Records each payment id that reached retryPayment without failing.
         */
        val retried = mutableListOf<String>()
        override suspend fun retryPayment(paymentId: String): PaymentUrl {
            failWith?.let { throw it }
            retried += paymentId
            // The URL ends in the payment id, so the assertion below also checks that the id was
            // passed through.
            return PaymentUrl("https://pay/$paymentId")
        }
        override suspend fun getPurchase(transactionId: String): Purchase = throw UnsupportedOperationException()
        override suspend fun getPaymentResolution(transactionId: String): Purchase.PaymentResolution =
            failWith?.let { throw it } ?: Purchase.PaymentResolution.Pending
        /**
         * Emits exactly one SUCCESS change, which the merger test expects as its first item.
         */
        override fun purchaseChangesSubscription(paymentId: String): Flow<Either<AppError, PurchaseChange>> =
            flowOf(Either.Right(PurchaseChange.SUCCESS))
    }

    @Test
    fun socketChangesArriveTaggedBeforeTheDelayedQuery() = runBlocking {
        val repo = Repo()
        val merger = PaymentChangesMergerUseCase(ThankYouPageFlowUseCase(repo), ThankYouPageDetailsUseCase(repo))

        val first = merger(PaymentChangesMergerUseCase.Params(PaymentId("p1"), TransactionId("t1"))).first()

        assertEquals(Either.Right(PurchaseEvent.FromSocket(PurchaseChange.SUCCESS)), first)
    }

    @Test
    fun retryAsksForANewPaymentUrlAndAFailureBecomesAnAppError() = runBlocking {
        val repo = Repo()
        assertEquals(Either.Right(PaymentUrl("https://pay/p1")), RetryPaymentUseCase(repo)(PaymentId("p1")).first())
        assertEquals(listOf("p1"), repo.retried)

        val offline = RetryPaymentUseCase(Repo(UnknownHostException("no network")))(PaymentId("p1")).first()
        assertEquals(Either.Left(AppError.NoNetworkError), offline)
    }
}
