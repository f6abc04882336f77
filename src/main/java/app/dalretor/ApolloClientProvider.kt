/*
 * Holds one ApolloClient instance and exposes it unchanged.
 */
package app.dalretor

import com.apollographql.apollo3.ApolloClient

class ApolloClientProvider(val apolloClient: ApolloClient)
