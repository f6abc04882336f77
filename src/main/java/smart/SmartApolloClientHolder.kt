/*
 * Holds the ApolloClient used for smart subscription queries.
 */
package smart

import com.apollographql.apollo3.ApolloClient

class SmartApolloClientHolder(val apolloClient: ApolloClient)
