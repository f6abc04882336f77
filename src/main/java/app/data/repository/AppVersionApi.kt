/*
 * Holds the Apollo GraphQL client that supported-app-version queries run through.
 */
package app.data.repository

import com.apollographql.apollo3.ApolloClient

class AppVersionApi(
    val apolloClient: ApolloClient
)
