/*
 * Bundles the Apollo client, network tracker, session repository and sharing policy that
 * ThankYouPageRepositoryImpl reads when it issues queries and shares the payment subscription.
 */
package thankyoupage.data

import app.session.SessionRepository
import com.apollographql.apollo3.ApolloClient
import network2.NetworkStatusTracker
import kotlinx.coroutines.flow.SharingStarted

class ThankYouPageDependencies(
    val apolloClient: ApolloClient,
    val networkStatusTracker: NetworkStatusTracker,
    val sessionManger: SessionRepository,
    val sharingStarted: SharingStarted,
)
