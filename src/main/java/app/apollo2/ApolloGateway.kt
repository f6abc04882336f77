package app.apollo2

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject

/**
 * Holds the injected client.
 */
class ApolloGateway @Inject constructor(
    val apolloClient: ApolloClient,
)
