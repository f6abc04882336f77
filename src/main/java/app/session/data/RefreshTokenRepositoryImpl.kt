/*
 * Exchanges a refresh token for a new token pair over GraphQL and converts the server's
 * union-style answer into a response or an exception. The first non-null branch wins: a token
 * payload becomes a response with an expiry in epoch milliseconds, an auth error becomes a
 * SessionException, and anything else raises IllegalStateException.
 */
package app.session.data

import app.graphql2.RefreshTokenMutation
import app.network.unwrap
import app.session.TokenFetcher
import app.session.mapper.RefreshTokenMapper
import app.state3.RefreshTokenResponse
import app.state3.SessionException
import network.interceptor.ApolloClientStore
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Implementation of [TokenFetcher] which performs the graphql call [RefreshTokenMutation] and maps its result to [RefreshTokenResponse].
 */
internal class RefreshTokenRepositoryImpl(
    private val sessionService: ApolloClientStore,
    private val tokenStore: RefreshTokenMapper
) : TokenFetcher {
    @Throws(SessionException::class)
    override suspend fun refreshToken(refreshToken: String): RefreshTokenResponse =
        sessionService.apolloClient.mutation(RefreshTokenMutation(refreshToken)).execute().unwrap().refreshToken.run {
            this.onAccessToken?.run {
                // The DateTime scalar arrives parsed (OffsetDateTime); its instant in milliseconds.
                val expiresAt = this.accessTokenExpiresAt.toInstant().toEpochMilli()
                // The expiry is normalised to UTC by toInstant, so differing server offsets give
                // the same millisecond value.
                RefreshTokenResponse(this.accessToken, this.refreshToken, expiresAt)
            } ?: this.onAuthError?.run {
                throw SessionException(this.message)
            } ?: error("Unknown state of refresh token $this")
        }
}
