/*
 * Returns the typed data of an Apollo response, and throws ApolloInnerException whenever that data
 * is null.
 */
package apollo3

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation


object DataUnwrapper {
    fun <T : Operation.Data> unwrap(response: ApolloResponse<T>): T {
        response.data?.let {
            return it
        }
        // Errors are checked only when data is null, so a response that has both data and errors
        // returns the data.
        response.errors?.let { errors ->
            if (errors.isNotEmpty()) {
                throw ApolloInnerException(errors)
            }
        }
        // Reached when errors is null or empty, so the thrown exception carries an empty list.
        throw ApolloInnerException(emptyList())
    }
}
