package app.graphql

import app.graphql2.FeatureFlagQuery
import app.graphql2.SetFollowingMutation
import app.graphql2.TokenExchangeMutation
import app.schema.DateTimeType
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stub.backend.BackendServer

/**
 * Sends the operations' own documents and variables to the backend stand-in and parses its answers
 * with the operations' own adapters.
 */
class ApolloOperationsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun post(url: String, body: String, token: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    private fun <D : Operation.Data> send(operation: Operation<D>, token: String? = null): D {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { operation.composeJsonRequest(it) }
        val response = operation.parseJsonResponse(post(server.graphqlUrl(), buffer.readUtf8(), token))
        assertNull(response.errors)
        return response.dataAssertNoErrors
    }

    @Test
    fun featureFlagQueryReadsTheFlagValue() {
        assertTrue(send(FeatureFlagQuery("chatV2")).isFeatureFlagEnabled.value)
        assertEquals(false, send(FeatureFlagQuery("webviewCheckout")).isFeatureFlagEnabled.value)
    }

    @Test
    fun setFollowingMutationReturnsTheNewState() {
        val login = post("${server.baseUrl()}/authentication/credentials/mobile/verification", """{"login":"anna","password":"anna123"}""")
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1]

        val followed = send(SetFollowingMutation("o2", true), token).setFollowing
        assertEquals("o2", followed.offerId.toString())
        assertTrue(followed.state)

        val unfollowed = send(SetFollowingMutation("o2", false), token).setFollowing
        assertEquals(false, unfollowed.state)
    }

    @Test
    fun tokenExchangeMutationTradesThePartnerTokenForASession() {
        val adapters = CustomScalarAdapters.Builder().add(DateTimeType.type, JavaOffsetDateTimeAdapter).build()
        val expiry = OffsetDateTime.now().plusHours(1)
        fun exchange(token: String): TokenExchangeMutation.AccessTokenLogin {
            val mutation = TokenExchangeMutation(token, expiry, "partner-refresh")
            val buffer = Buffer()
            BufferedSinkJsonWriter(buffer).use { mutation.composeJsonRequest(it, adapters) }
            return mutation.parseJsonResponse(post(server.graphqlUrl(), buffer.readUtf8()), adapters).dataAssertNoErrors.accessTokenLogin
        }

        val session = exchange("allegro-anna").onAccessToken!!
        assertTrue(session.accessToken.isNotEmpty())
        assertTrue(session.accessTokenExpiresAt.isAfter(OffsetDateTime.now()))

        val refused = exchange("not-a-partner-token")
        assertNull(refused.onAccessToken)
        assertTrue(refused.onAuthError!!.message.isNotEmpty())
    }
}
