/*
 * Holds one ApolloClient instance, exposed through the read-only apolloClient property.
 */
package chat.conversations.data2

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
