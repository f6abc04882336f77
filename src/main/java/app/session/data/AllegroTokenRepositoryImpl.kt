/*
 * Fetches an access token over GraphQL and, as the SessionLoader, turns the response into an
 * AllegroToken or throws a SessionException.
 */
package app.session.data

import app.graphql2.AllegroTokenQuery
import app.network.unwrap
import app.state3.AllegroToken
import app.state3.SessionException
import app.session.SessionLoader
import network.interceptor.ApolloClientProvider

class AllegroTokenRepositoryImpl(
    private val remoteSource: ApolloClientProvider,
    private val localSource: AllegroTokenLocalSource,
) : SessionLoader {

    override suspend fun getAllegroToken(): AllegroToken {
        val response = remoteSource.apolloClient.query(AllegroTokenQuery()).execute().unwrap()
        val allegroToken = response.allegroToken
        // The token branch is checked first, so it wins even when an auth error is also present.
        allegroToken.onAllegroToken?.let {
            return AllegroToken(
                accessToken = it.accessToken,
                accessTokenExpiresAt = it.accessTokenExpiresAt,
                )
        }
        allegroToken.onAuthError?.let {
            throw SessionException(
                message = it.message,
                )
        }
        // Reached only when neither branch is set; error() throws IllegalStateException with the
        // response in its message.
        error("Unknown state of allegro token $allegroToken")
    }
}
