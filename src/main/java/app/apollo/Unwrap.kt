/*
 * Gives an Apollo response's data through DataUnwrapper.unwrap, as a plain function.
 */
package app.apollo

import apollo3.DataUnwrapper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

fun <T : Operation.Data> unwrap(response: ApolloResponse<T>): T = DataUnwrapper.unwrap(response)
