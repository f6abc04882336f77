/*
 * Converts a token result between JSON and its model by branching on __typename. fromJson reads
 * the type name first. For each inline fragment that matches, it rewinds the reader and lets that
 * fragment's adapter read the same object again. toJson writes the name, then whichever fragment
 * values are set. Rewinding needs a reader that buffers the current object.
 */
package app.graphql.adapters2

import app.graphql2.AllegroTokenQuery as AuthTokenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AuthTokenAdapter : Adapter<AuthTokenQuery.AuthToken> {
    val responseNames = listOf("__typename")

    /**
     * Calls no beginObject or endObject itself, so the caller must already have opened the object;
     * each fragment adapter adds its fields to that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthTokenQuery.AuthToken) {
        with(writer) {
            name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onAllegroToken?.let { AccessTokenAdapter.toJson(writer, customScalarAdapters, it) }
            value.onAuthError?.let { MessageAdapter5.toJson(writer, customScalarAdapters, it) }
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthTokenQuery.AuthToken {
        var __typename: String? = null
        // The loop runs until selectName returns -1, which means no further field from
        // responseNames is left in this object.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No fragment can be chosen without a type name, so a missing __typename fails here with
        // IllegalStateException.
        checkNotNull(__typename) { "__typename was not found" }

        // Each matching inline fragment re-reads the object from its start
        val adapterContext = customScalarAdapters.adapterContext
        // possibleTypes holds one name, so this branch matches only when __typename equals it; any
        // other value leaves this fragment null.
        val onAuthToken: AuthTokenQuery.OnAuthToken? = if (possibleTypes("AllegroToken").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); AccessTokenAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onAuthError: AuthTokenQuery.OnAuthError? = if (possibleTypes("AuthError").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); MessageAdapter5.fromJson(reader, customScalarAdapters)
            } else null
        return AuthTokenQuery.AuthToken(
            __typename, onAuthToken, onAuthError
        )
    }
}
