package app.session.data

import app.graphql2.LogoutMutation
import app.network.unwrap
import app.session.SessionStarter
import com.apollographql.apollo3.ApolloClient

/**
 * Ends the session on the server: the Logout mutation, sent with the stored access token. Either
 * answer (LogoutSuccess, or AuthError for a session the server no longer knows) ends it; only a
 * failed request throws, and SessionManagerImpl then keeps the local tokens.
 */
class LogoutRepositoryImpl(
    private val apolloClient: ApolloClient,
) : SessionStarter {

    override suspend fun logout() {
        apolloClient.mutation(LogoutMutation()).execute().unwrap()
    }
}
