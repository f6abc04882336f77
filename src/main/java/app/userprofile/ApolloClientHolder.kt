/*
 * Wraps a single ApolloClient, and the profile repository reaches its client through this holder.
 */
package app.userprofile

import com.apollographql.apollo3.ApolloClient

internal class ApolloClientHolder(val apolloClient: ApolloClient)
