/*
 * Holds the ApolloClient that CategoriesRepositoryImpl sends its categories query through.
 */
package app.categories2

import com.apollographql.apollo3.ApolloClient

class CategoriesApolloHolder(
    val apolloClient: ApolloClient
)
