/*
 * Carries a single ApolloClient instance as a read-only constructor property.
 */
package app.apollo.provider

import com.apollographql.apollo3.ApolloClient

class ApolloClientProvider(
    val apolloClient: ApolloClient
)
