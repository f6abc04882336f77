package app.apollo2

import W3.b_2
import javax.inject.Inject

/**
 * Holds the injected client and declares no members.
 */
class ApolloGateway @Inject constructor(
    private val apolloClient: b_2,
)
