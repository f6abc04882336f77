package following.offers

import app.graphql2.FollowingStatusChangesSubscription
import app.session.SessionRepository
import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import messaging.shareSubscription
import network2.NetworkStatusTracker
import pl.ixdavia.android.lokalnie.core.apollo.data.subscriptions.LifecycleSharingStrategy

class FollowingOfferSource(
    private val apolloClient: W3.b_2,
    networkStatusTracker: NetworkStatusTracker,
    sessionManager: SessionRepository,
    sharingStarted: LifecycleSharingStrategy
) {

    /**
     * Built once per instance and shared; authorization comes from the active-session flow.
     */
    val offers = W3.a_2(apolloClient, FollowingStatusChangesSubscription())
        .shareSubscription(
            networkStatusTracker,
            FollowingOfferMapFlow(sessionManager.sessionActiveFlow()),
            sharingStarted
        )

    // Maps each session to whether it is authorized.
    private class FollowingOfferMapFlow(private val upstream: Flow<Session>) : Flow<Boolean> {
        // Cold flow: every collector starts its own collection of the session flow.
        override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
            FollowingOfferCollector(collector)
        )

        private class FollowingOfferCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Session> {
            override suspend fun emit(value: Session) {
                // Repeated values are not filtered, so equal authorization states emit again.
                downstream.emit(value.authorized)
            }
        }
    }
}
