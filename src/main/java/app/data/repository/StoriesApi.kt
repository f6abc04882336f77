/*
 * Holds the Apollo GraphQL client that story availability queries run through.
 */
package app.data.repository

import com.apollographql.apollo3.ApolloClient

class StoriesApi(
    val apolloClient: ApolloClient
)
