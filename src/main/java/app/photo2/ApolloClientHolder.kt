/*
 * Holds one ApolloClient, exposed unchanged through the apolloClient property.
 */
package app.photo2

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)
