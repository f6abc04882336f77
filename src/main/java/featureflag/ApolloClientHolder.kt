/*
 * Wraps a single ApolloClient instance in a dedicated holder type.
 */
package featureflag

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
