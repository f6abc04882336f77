package thankyoupage.data

import app.session.SessionRepository
import com.apollographql.apollo3.ApolloClient
import network2.NetworkStatusTracker
import pl.ixdavia.android.lokalnie.core.apollo.data.subscriptions.LifecycleSharingStrategy

/**
 * sessionManger supplies the authorized flag that gates the payment changes subscription.
 */
class ThankYouPageDependencies(
    val apolloClient: ApolloClient,
    val networkStatusTracker: NetworkStatusTracker,
    val sessionManger: SessionRepository,
    val sharingStarted: LifecycleSharingStrategy,
)
