/*
 * Holds one ApolloClient instance behind its own distinct type.
 */
package apollo

import com.apollographql.apollo3.ApolloClient


class ApolloClientHolder(val apolloClient: ApolloClient)
