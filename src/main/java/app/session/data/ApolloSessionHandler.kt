/*
 * On login and on logout, closes the Apollo client's subscription connection inside
 * sessionStore.io; logout also wipes the normalized cache first.
 */
package app.session.data

import app.session.SessionCloser
import app.session.SessionRefresher
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import messaging.closeConnection
import kotlinx.coroutines.withContext
import messaging.ChannelException

class ApolloSessionHandler(
    private val apolloClient: ApolloClient,
    private val sessionStore: SessionStore,
) : SessionCloser, SessionRefresher {

    override suspend fun onLogin(): Unit = withContext(sessionStore.io) {
        apolloClient.subscriptionNetworkTransport.closeConnection(ChannelException.instance)
    }

    override suspend fun onLogout(): Unit = withContext(sessionStore.io) {
        // Removes every record from the normalized cache, so later queries cannot be answered from
        // data cached during the ended session.
        apolloClient.apolloStore.clearAll()
        apolloClient.subscriptionNetworkTransport.closeConnection(Throwable("Session has expired"))
    }
}
