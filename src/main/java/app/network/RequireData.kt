package app.network

import apollo3.DataUnwrapper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/** The response's data; throws ApolloInnerException (with the errors) when there is none. */
fun <T : Operation.Data> ApolloResponse<T>.requireData(): T = DataUnwrapper.unwrap(this)
