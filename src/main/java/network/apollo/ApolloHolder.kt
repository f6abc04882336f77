/*
 * Wraps one ApolloClient so it can be injected as a single dependency.
 */
package network.apollo

import com.apollographql.apollo3.ApolloClient

class ApolloHolder(val apolloClient: ApolloClient)
