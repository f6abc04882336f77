/*
 * Wraps one ApolloClient so it can be passed around as a single object.
 */
package app.apollo

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
