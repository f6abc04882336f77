/*
 * Wraps one ApolloClient as a read-only constructor property.
 */
package app.apollo.holder

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
