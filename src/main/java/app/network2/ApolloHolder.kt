package app.network2

import com.apollographql.apollo3.ApolloClient as b_2

/**
 * Holds only the client and adds no other state.
 */
class ApolloHolder(
    val apolloClient: b_2,
)
