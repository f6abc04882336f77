/*
 * Holds a single ApolloClient and exposes it through a read-only property.
 */
package app.graphql.client

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
