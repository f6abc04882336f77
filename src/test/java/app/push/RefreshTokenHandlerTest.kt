/*
 * Checks RefreshTokenHandler's decisions against an in-memory PushRepository. That repository
 * records each backend call in calls and keeps one stored TokenEntry. Each test sets stored, runs
 * refresh with a Session, then compares the worker Result, the recorded calls and the entry left
 * behind. FCM is the FirebaseMessagingStandIn shadow, which delivers its token through the main
 * looper. For that reason refresh runs doWork on an IO coroutine while the test thread idles the
 * looper. A new handler is built for every refresh, but the repository, calls and failing last for
 * the whole test.
 */
package app.push

import android.os.Looper
import androidx.work.ListenableWorker.Result
import app.config.AppConfig
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import com.google.firebase.messaging.FirebaseMessaging
import fcm.TokenEntry
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushdomain.PushRepository
import stub.firebase.FirebaseMessagingStandIn

/**
 * The push-token refresh's rule: a signed-in user's token is registered when it, the user or the day-old registration
 * changed, and left alone otherwise; signed out, a registration with a user is removed; a failed call keeps what is stored
 * and asks for a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseMessagingStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"])
class RefreshTokenHandlerTest {

    /**
     * Entries are "register <user>" or "unregister <token>" in call order, and the tests compare
     * whole lists.
     */
    private val calls = mutableListOf<String>()
    private var failing = false

    /** The backend and the store of this device's registration. */
    private val pushRepository = object : PushRepository {
        // Starts with no token or user. clearDeviceRegistration returns it to this same value,
        // which the sign-out test compares against.
        var stored = TokenEntry(null, null)
        override suspend fun registerDevice(fcmToken: String, variant: String, userId: String): TokenEntry {
            calls += "register $userId"
            // The call is recorded before it throws, so a failed registration still shows up in
            // calls.
            if (failing) throw IllegalStateException("backend down")
            // The deregistration token is "dereg-" plus the user id and the time is now, so a new
            // registration can be told apart from a stored "dereg-old".
            return TokenEntry(fcmToken, userId, "dereg-$userId", System.currentTimeMillis())
        }
        override suspend fun unregisterDevice(deregistrationToken: String) { calls += "unregister $deregistrationToken" }
        override fun getDeviceRegistration() = stored
        override fun saveDeviceRegistration(entry: TokenEntry) { stored = entry }
        override fun clearDeviceRegistration() { stored = TokenEntry(null, null) }
    }

    /**
     * Only getSessionToken answers. Every other SessionRepository call throws, so a handler that
     * used one would fail the test.
     */
    private fun handler(session: Session) = RefreshTokenHandler(
        TokenProvider(FirebaseMessaging.getInstance()),
        object : SessionRepository {
            override fun getSessionToken() = session
            override fun getSessionActive(): Flow<Session> = throw UnsupportedOperationException()
            override fun saveSession(sessionToken: SessionToken, allegroUserId: String): Unit = throw UnsupportedOperationException()
            override suspend fun clearSessionState(): Unit = throw UnsupportedOperationException()
            override suspend fun clearSession(): Unit = throw UnsupportedOperationException()
        },
        pushRepository,
        AppConfig("prod"),
    )

    /** Runs the refresh off the main thread, letting the main looper deliver the token (FCM answers there). */
    @Suppress("OPT_IN_USAGE")
    private fun refresh(session: Session): Result {
        // Runs off the main thread, so the looper idling below can deliver FCM's token while
        // doWork waits for it.
        val work = GlobalScope.async(Dispatchers.IO) { handler(session).doWork() }
        // At most 400 rounds of idling plus a 10 ms sleep, roughly 4 seconds, before the test
        // fails.
        repeat(400) {
            if (work.isCompleted) return work.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("the refresh did not end")
    }

    private val token get() = FirebaseMessagingStandIn.token()
    private val signedIn = Session(true, "u1")

    @Test
    fun `an unchanged fresh registration is left alone, a day-old one or another user's is sent again`() {
        // Same token, same user, registered just now: no backend call is expected.
        pushRepository.stored = TokenEntry(token, "u1", "dereg-old", System.currentTimeMillis())
        assertEquals(Result.success(), refresh(signedIn))
        assertTrue(calls.isEmpty())

        // The time is one day and one second back, past the day limit, so the same token and user
        // are registered again.
        pushRepository.stored = TokenEntry(token, "u1", "dereg-old", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) - 1000)
        assertEquals(Result.success(), refresh(signedIn))
        assertEquals(listOf("register u1"), calls)
        assertEquals("dereg-u1", pushRepository.stored.deregistrationToken)

        // The store now holds u1 with a fresh time, so a different user alone leads to a new
        // registration.
        assertEquals(Result.success(), refresh(Session(true, "u2")))
        assertEquals(listOf("register u1", "register u2"), calls)
        assertEquals("u2", pushRepository.stored.userId)
    }

    @Test
    fun `signed out a registration with a user is removed, one without is left`() {
        // Signed out, with a stored entry that has no user: nothing is unregistered, even though a
        // deregistration token is present.
        pushRepository.stored = TokenEntry(token, null, "dereg-x", 1L)
        assertEquals(Result.success(), refresh(Session(false, null)))
        assertTrue(calls.isEmpty())

        // With a user, its token dereg-u1 is sent to unregister, and the store returns to the
        // empty entry.
        pushRepository.stored = TokenEntry(token, "u1", "dereg-u1", 1L)
        assertEquals(Result.success(), refresh(Session(false, null)))
        assertEquals(listOf("unregister dereg-u1"), calls)
        assertEquals(TokenEntry(null, null), pushRepository.stored)
    }

    @Test
    fun `a failed registration keeps the stored one and asks for a retry`() {
        // Token fcm-older and time 1L make the entry stale, so a registration is tried and then
        // throws.
        failing = true
        val before = TokenEntry("fcm-older", "u1", "dereg-old", 1L)
        pushRepository.stored = before
        assertEquals(Result.retry(), refresh(signedIn))
        // The store is unchanged: a failed call neither clears nor overwrites it.
        assertEquals(before, pushRepository.stored)
    }
}
