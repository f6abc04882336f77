package app.network2

import W3.b_2

/**
 * Holds only the client and adds no other state.
 */
class ApolloHolder(
    val apolloClient: b_2,
)
