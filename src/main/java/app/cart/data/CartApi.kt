/*
 * Holds the Apollo GraphQL client that CartRepositoryImpl sends its requests through.
 */
package app.cart.data

import com.apollographql.apollo3.ApolloClient

class CartDao(val apolloClient: ApolloClient)
