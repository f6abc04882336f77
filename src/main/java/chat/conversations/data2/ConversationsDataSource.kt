package chat.conversations.data2

import W3.a_2
import W3.b_2
import app.graphql2.ChatConversationListItemsChangesSubscription
import app.retry.RetryPolicy
import app.session.SessionRepository
import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import messaging.shareSubscription
import network2.NetworkStatusTracker

class ConversationsDataSource(
    val apolloClient: b_2,
    networkStatusTracker: NetworkStatusTracker,
    sessionManager: SessionRepository,
    retryPolicy: RetryPolicy,
) {

    /**
     * Built once per data source, so every reader of conversations gets this same object.
     */
    val conversations = shareSubscription(
        a_2(
            apolloClient,
            ChatConversationListItemsChangesSubscription()
        ),
        networkStatusTracker,
        OnlineStatusFlow(sessionManager.observeSession()),
        retryPolicy
    )

    // Maps each session update to its authorized flag
    private class OnlineStatusFlow(private val upstream: Flow<Session>) : Flow<Boolean> {
        // Cold: each collect subscribes to the session flow again, and nothing is cached between
        // collectors.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(BooleanMappingCollector(collector))
        }

        private class BooleanMappingCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<Session> {
            /**
             * Emits the flag for every session, repeats included, because nothing here drops
             * duplicates.
             */
            override suspend fun emit(value: Session) {
                collector.emit(value.authorized)
            }
        }
    }
}
