/*
 * Builds an Apollo client that sends queries and mutations over HTTP, through the given OkHttp
 * client, to the mobile API's /graphql path. Subscriptions go instead through a Phoenix transport
 * on the separate subscriptions URL. The client is set up with the given normalized cache, a
 * network-only default fetch policy, and an adapter that maps the DateTime scalar to
 * OffsetDateTime.
 */
package app.subscription

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import app.schema.DateTimeType
import messaging.PhoenixNetworkTransport
import messaging.ParamsHolder
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment

object SubscriptionClientFactory {

    fun createApolloClient(
        apiEnvironment: ApiEnvironment,
        okHttpClient: OkHttpClient,
        normalizedCacheFactory: NormalizedCacheFactory,
        subscriptionsParamsProvider: ParamsHolder,
    ): ApolloClient {
        // getParams is passed as a function reference, so the transport calls it itself rather
        // than taking one fixed value. The topic is Absinthe's control channel, and reopenWhen
        // ignores both arguments and always returns true.
        return ApolloClient.Builder()
            .serverUrl("${apiEnvironment.getMobileApiUrl()}/graphql")
            .httpEngine(DefaultHttpEngine(okHttpClient))
            .subscriptionNetworkTransport(
                PhoenixNetworkTransport.Builder()
                    .serverUrl(apiEnvironment.subscriptionsUrl)
                    .topic("__absinthe__:control")
                    .connectionParams(subscriptionsParamsProvider::getParams)
                    .build(
                        logger = PhoenixLogger.instance,
                        reopenWhen = { _, _ -> true },
                    ),
            )
            .normalizedCache(normalizedCacheFactory)
            .addCustomScalarAdapter(DateTimeType.type, JavaOffsetDateTimeAdapter)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .build()
    }
}
