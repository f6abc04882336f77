/*
 * Exchanges a stored session token for a new one through a GraphQL mutation, and reports whether
 * app initialization succeeded. exchangeToken turns the token's expiry millis into a zoned
 * date-time and sends it with the access and refresh tokens. It unwraps the reply and rebuilds a
 * SessionToken from the access-token branch; the auth-error branch becomes a
 * TokenExchangeException. initialization calls InitializationService and keeps only its success
 * flag.
 */
package pl.ixdavia.android.lokalnie.common.data

import apollo3.DataUnwrapper
import app.graphql2.TokenExchangeMutation
import app.state3.SessionToken
import billing.InitializationResult
import billing.TokenExchangeData
import billing.TokenExchangeException
import com.apollographql.apollo3.ApolloClient
import logging.Logger
import pl.ixdavia.android.lokalnie.common.data.networking.InitializationService
import session.cookies.LoginRepository
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.UUID

class CommonLoginRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val initializationService: InitializationService,
    private val userCache: UserCache,
    private val helper: ComposeUtils,
) : LoginRepository {

    override suspend fun exchangeToken(sessionToken: SessionToken): TokenExchangeData {
        val accessToken = sessionToken.accessToken
        // Epoch millis become an offset date-time in the device's default zone. For example, 0
        // millis on a device at UTC+1 gives 1970-01-01T01:00+01:00, which is the same instant.
        val expirationTime = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(sessionToken.accessTokenExpirationMillis),
            ZoneId.systemDefault(),
        )
        val refreshToken = sessionToken.refreshToken
        val mutation = TokenExchangeMutation(token = accessToken, expirationTime = expirationTime, refreshToken = refreshToken)
        val response = apolloClient.mutation(mutation).execute()

        val exchangeData = DataUnwrapper.unwrap(response)
        val accessTokenLogin = exchangeData.accessTokenLogin
        // The branches are checked in order: the access-token result first, then the auth error,
        // and anything else fails.
        return if (accessTokenLogin.onAccessToken != null) {
            val transformedSessionToken = with(accessTokenLogin.onAccessToken) {
                SessionToken(
                    accessTokenExpirationMillis = accessTokenExpiresAt.toInstant().toEpochMilli(),
                    accessToken = this.accessToken ?: error("Required value was null."),
                    refreshToken = this.refreshToken ?: error("Required value was null."),
                    userId = when (val userIdAsString = userId?.toString()) {
                        // A null user id does not fail the exchange. A random UUID is used and
                        // logged instead, so each such exchange yields a different id.
                        null -> {
                            val randomId = UUID.randomUUID().toString()
                            Logger.log("User without id. Creating custom $randomId")
                            randomId
                        }

                        else -> userIdAsString
                    },
                )
            }
            TokenExchangeData(transformedSessionToken)
        } else if (accessTokenLogin.onAuthError != null) {
            // The server's auth-error message is passed on to the caller inside
            // TokenExchangeException.
            throw TokenExchangeException(accessTokenLogin.onAuthError.message)
        } else {
            // Any other reply throws IllegalStateException, and the message includes the unwrapped
            // data.
            error("Unknown token exchange response $exchangeData")
        }
    }

    /**
     * Only isSuccessful is kept from the service response.
     */
    override suspend fun initialization(): InitializationResult =
        InitializationResult(initializationService.initialization().isSuccessful)
}
