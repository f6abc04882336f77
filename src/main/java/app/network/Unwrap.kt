package app.network

import apollo3.DataUnwrapper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/** The response's data (the session repositories import it from here); throws when there is none. */
fun <T : Operation.Data> ApolloResponse<T>.unwrap(): T = DataUnwrapper.unwrap(this)
