package apollo3

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

// The response's data, as DataUnwrapper.unwrap gives it (errors only matter when there is no data).
fun <T : Operation.Data> ApolloResponse<T>.unwrap(): T = DataUnwrapper.unwrap(this)

fun <T : Operation.Data> ApolloResponse<T>.unwrapOrThrow(): T = DataUnwrapper.unwrap(this)

fun <T : Operation.Data> ApolloResponse<T>.datum(): T = DataUnwrapper.unwrap(this)

// Callers import it from here; the member property of ApolloResponse is what they read.
val <T : Operation.Data> ApolloResponse<T>.dataAssertNoErrors: T
    get() = this.dataAssertNoErrors
