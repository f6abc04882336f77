/*
 * Wraps a single ApolloClient instance in an internal holder class.
 */
package app.apollo3

import com.apollographql.apollo3.ApolloClient

internal class ApolloClientHolder(
    val apolloClient: ApolloClient
)
