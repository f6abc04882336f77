/*
 * Shares one GraphQL subscription of following-status changes and sends a mutation that follows or
 * unfollows an offer. The subscription goes through shareSubscription with the network tracker, a
 * flow of session authorization flags and the sharingStarted policy. A nested Flow and collector
 * pair turns each Session into its authorized flag.
 */
package following.offers

import app.graphql2.FollowingStatusChangesSubscription
import app.session.SessionRepository
import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import messaging.shareSubscription
import network2.NetworkStatusTracker
import kotlinx.coroutines.flow.SharingStarted
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import app.graphql2.SetFollowingMutation

class FollowingOfferSource(
    private val apolloClient: ApolloClient,
    networkStatusTracker: NetworkStatusTracker,
    sessionManager: SessionRepository,
    sharingStarted: SharingStarted
) {

    /**
     * Built during construction, so getSessionActive is called only once for each instance and its
     * flow is reused for every subscriber.
     */
    val offers = apolloClient.subscription(FollowingStatusChangesSubscription())
        .shareSubscription(
            networkStatusTracker,
            FollowingOfferMapFlow(sessionManager.getSessionActive()),
            sharingStarted,
            0
        )

    /**
     * Follows (isFollowing true) or unfollows the offer; the response carries the state the
     * backend now holds.
     */
    suspend fun getOfferState(offerId: String, isFollowing: Boolean): ApolloResponse<SetFollowingMutation.Data> =
        apolloClient.mutation(SetFollowingMutation(offerId, isFollowing)).execute()

    // Maps each session to whether it is authorized.
    private class FollowingOfferMapFlow(private val upstream: Flow<Session>) : Flow<Boolean> {
        // Each collect starts a new collection of upstream, and the wrapping collector hands on
        // each session's authorized value as it arrives.
        override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
            FollowingOfferCollector(collector)
        )

        private class FollowingOfferCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Session> {
            override suspend fun emit(value: Session) {
                downstream.emit(value.authorized)
            }
        }
    }
}
