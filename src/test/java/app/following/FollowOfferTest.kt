/*
 * Runs the follow use case against a backend server started on a free port, through a real Apollo
 * client. login posts credentials to the REST endpoint and pulls accessToken out of the JSON;
 * follow builds a client that sends that token as a Bearer header and wraps it in the source,
 * repository and use case. followedIds asks the GraphQL endpoint directly with the same token, so
 * the test checks what the backend stored, not only what the use case returned. The server stops
 * after each test.
 */
package app.following

import app.following.data.FollowingRepositoryImpl
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import following.offers.FollowingOfferSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network2.NetworkStatusTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Following an offer (the heart on a listing card) against the backend stand-in: follow, unfollow, and no follow without a session. */
@RunWith(RobolectricTestRunner::class)
class FollowOfferTest {

    /**
     * Port 0 lets the system choose a free port; JUnit creates an instance per test, so each test
     * starts its own server.
     */
    private val backend = BackendServer.start(0)

    private fun login(user: String, password: String): String {
        val connection = URL("${backend.baseUrl()}/authentication/credentials/mobile/verification").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"login":"$user","password":"$password"}""".toByteArray()) }
        val body = connection.inputStream.use { it.readBytes().decodeToString() }
        // Captures the accessToken string value; the !! throws when the body has no such field.
        return Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    /**
     * A fixed signed-in session for marek; saving and clearing do nothing.
     */
    private val session = object : SessionRepository {
        override fun getSessionToken() = Session(true, "marek")
        override fun getSessionActive(): Flow<Session> = flowOf(Session(true, "marek"))
        override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
        override suspend fun clearSessionState() = Unit
        override suspend fun clearSession() = Unit
    }

    private fun follow(token: String?): FollowingOfferUseCase {
        // With a null token no Authorization header is added, which is how the failing test makes
        // a client without a session.
        val client = ApolloClient.Builder().serverUrl(backend.graphqlUrl())
            .apply { if (token != null) addHttpHeader("Authorization", "Bearer $token") }.build()
        val source = FollowingOfferSource(client, NetworkStatusTracker(RuntimeEnvironment.getApplication()), session, SharingStarted.Lazily)
        return FollowingOfferUseCase(FollowingRepositoryImpl(source))
    }

    /** The ids the signed-in user follows, as the backend's following listing gives them. */
    private fun followedIds(token: String): String {
        val connection = URL(backend.graphqlUrl()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Lists up to 50 followed items, reading offerId through the inline fragment, and returns
        // the raw response body.
        connection.outputStream.use { it.write("""{"query":"{ followingItems(first: 50) { edges { node { __typename ... on OfferInterface { offerId } } } } }"}""".toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun followThenUnfollowAnOffer() = runBlocking {
        val token = login("marek", "marek123")
        val useCase = follow(token)

        val followed = useCase.execute(FollowingOfferUseCase.Params("o3", true))
        assertEquals("o3", followed.offerId)
        assertTrue(followed.following)
        // Searching for the id with its quotes keeps an id such as o31 from counting as o3.
        assertTrue(followedIds(token).contains("\"o3\""))

        val unfollowed = useCase.execute(FollowingOfferUseCase.Params("o3", false))
        assertTrue(!unfollowed.following)
        assertTrue(!followedIds(token).contains("\"o3\""))
    }

    @Test
    fun followWithoutSessionFails() = runBlocking {
        // Either exception counts as the expected failure; fail throws an AssertionError, which
        // neither catch takes, so a follow that succeeds fails the test.
        try {
            follow(null).execute(FollowingOfferUseCase.Params("o3", true))
            fail("a follow without a session must fail")
        } catch (expected: ApolloException) {
        } catch (expected: IllegalStateException) {
        }
    }
}
