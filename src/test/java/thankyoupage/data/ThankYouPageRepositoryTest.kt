/*
 * Exercises ThankYouPageRepositoryImpl directly against an in-process BackendServer, which each
 * fresh test instance starts on a free port and tearDown stops. repository signs a client in as a
 * seed user and wraps it in the same dependencies the view model test uses. The test reads
 * purchases, then opens a payment-change subscription on a background coroutine and keeps retrying
 * the payment until that subscription delivers.
 */
package thankyoupage.data

import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import arrow.core.Either
import chat.signedInClient
import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network2.NetworkStatusTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import payment.PaymentError
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** The thank-you page's data: a purchase, its payment status and the live payment changes, from the backend stand-in. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ThankYouPageRepositoryTest {
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun repository(user: String, password: String) = ThankYouPageRepositoryImpl(
        PurchaseMapper(),
        ThankYouPageDependencies(
            backend.signedInClient(user, password),
            NetworkStatusTracker(RuntimeEnvironment.getApplication()),
            offers.TradeSteps.session(user),
            SharingStarted.WhileSubscribed(),
        ),
    )

    @Test
    fun thePaidPurchaseIsReadAndARetriedPaymentIsFollowedLive() {
        val marek = repository("marek", "marek123")
        val paid = runBlocking { marek.getPurchase("t2") }
        assertEquals(Purchase.PaymentResolution.Pending, paid.paymentResolution)
        assertEquals("pay2", paid.latestPaymentId)
        assertTrue(paid.conversationUrl, paid.conversationUrl.contains("/wiadomosci/"))
        // Another buyer's transaction has no purchase for him.
        assertSame(PaymentError.IllegalState, runCatching { runBlocking { marek.getPurchase("t1") } }.exceptionOrNull())

        val anna = repository("anna", "anna123")
        // The subscription is shared on the main looper, so the test thread idles it while it waits.
        val change = GlobalScope.async(Dispatchers.IO) { anna.purchaseChangesSubscription("pay1").first() }
        // Holds the URL from the latest retry of the loop below.
        var url = ""
        val end = System.currentTimeMillis() + 10_000
        // Retried until the subscription is up: each retry pushes the payment's new status.
        while (!change.isCompleted && System.currentTimeMillis() < end) {
            // Under Robolectric, posted main-looper work runs only when the test idles the looper,
            // so each pass lets the subscription make progress.
            shadowOf(Looper.getMainLooper()).idle()
            // A change published before the subscription is live never reaches it, so the test
            // retries on every pass rather than calling once.
            url = runBlocking { anna.retryPayment("pay1").url }
            // At 100 ms a pass, the ten-second deadline allows roughly 100 retries.
            Thread.sleep(100)
        }
        // first() ends the subscription after one change. withTimeout caps the await at 1 s, in
        // case the loop stopped at its deadline before the subscription delivered.
        assertEquals(Either.Right(PurchaseChange.IN_PROGRESS), runBlocking { withTimeout(1_000) { change.await() } })
        assertTrue(url, url.endsWith("/pay1"))
        // After the retries, t1's resolution reads as Succeeded.
        assertEquals(Purchase.PaymentResolution.Succeeded, runBlocking { anna.getPaymentResolution("t1") })
    }
}
