/*
 * Wraps one ApolloClient so it can be injected as a single dependency.
 */
package pickuppoint

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
