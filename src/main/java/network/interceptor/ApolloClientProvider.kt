/*
 * Wraps an apollo3 ApolloClient so it can be passed as one object.
 */
package network.interceptor

import com.apollographql.apollo3.ApolloClient

class ApolloClientProvider(
    val apolloClient: ApolloClient,
)
