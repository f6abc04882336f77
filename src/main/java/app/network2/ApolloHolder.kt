/*
 * Holds one ApolloClient so it can be shared as a single object.
 */
package app.network2

import com.apollographql.apollo3.ApolloClient

class ApolloHolder(
    val apolloClient: ApolloClient,
)
