/*
 * Builds one shared flow of conversation list changes from a GraphQL subscription. The Apollo
 * subscription call, the network status tracker, a Boolean flow derived from the session and the
 * retry policy all go to shareSubscription, which decides when the subscription runs. The Boolean
 * flow is built lazily: no session is read until something collects it, and each session value
 * becomes one Boolean.
 */
package chat.conversations.data2

import com.apollographql.apollo3.ApolloClient
import app.graphql2.ChatConversationListItemsChangesSubscription
import kotlinx.coroutines.flow.SharingStarted
import app.session.SessionRepository
import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import messaging.shareSubscription
import network2.NetworkStatusTracker

class ConversationsDataSource(
    val apolloClient: ApolloClient,
    networkStatusTracker: NetworkStatusTracker,
    sessionManager: SessionRepository,
    retryPolicy: SharingStarted,
) {

    /**
     * Built once when the data source is constructed, so every collector of conversationsFlow gets
     * this same object rather than a new subscription per access.
     */
    val conversationsFlow = shareSubscription(
        apolloClient.subscription(
            ChatConversationListItemsChangesSubscription()
        ),
        networkStatusTracker,
        OnlineStatusFlow(sessionManager.sessionActive),
        retryPolicy
    )

    // Maps each session update to its authorized flag
    private class OnlineStatusFlow(private val upstream: Flow<Session>) : Flow<Boolean> {
        // Cold wrapper: each call subscribes to the upstream session flow anew and pushes mapped
        // values into the given collector.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(BooleanMappingCollector(collector))
        }

        private class BooleanMappingCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<Session> {
            /**
             * Repeated sessions with the same authorized flag are not filtered, so true followed
             * by true emits twice.
             */
            override suspend fun emit(value: Session) {
                collector.emit(value.authorized)
            }
        }
    }
}
