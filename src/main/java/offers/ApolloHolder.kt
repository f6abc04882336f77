/*
 * Holds one ApolloClient that OffersRepositoryImpl reads for every GraphQL call.
 */
package offers

import com.apollographql.apollo3.ApolloClient

class ApolloHolder(val apolloClient: ApolloClient)
