/*
 * Holds one ApolloClient; OrdersRepositoryImpl reads it through apolloClient to run its queries.
 */
package orders.data

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder constructor(
        val apolloClient: ApolloClient,
)
