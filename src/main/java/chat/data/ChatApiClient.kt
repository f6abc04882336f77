/*
 * Wraps an ApolloClient, exposed internally, and adds no behaviour of its own.
 */
package chat.data

import com.apollographql.apollo3.ApolloClient

class ChatApiClient(
    internal val apolloClient: ApolloClient
) {

}
