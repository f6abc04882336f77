/*
 * Wraps an ApolloClient from com.apollographql.apollo so it can be passed as one object.
 */
package network.interceptor

import com.apollographql.apollo.ApolloClient

class ApolloClientGateway(
    val apolloClient: ApolloClient,
)
