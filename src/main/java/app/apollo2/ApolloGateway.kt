package app.apollo2

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject

/**
 * Holds the injected client and declares no members.
 */
class ApolloGateway @Inject constructor(
    private val apolloClient: ApolloClient,
)
