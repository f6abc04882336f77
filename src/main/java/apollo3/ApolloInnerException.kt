/*
 * Exception that carries the list of GraphQL errors taken from an Apollo response.
 */
package apollo3

import com.apollographql.apollo3.api.Error


data class ApolloInnerException(val errors: List<Error>) : Exception()
