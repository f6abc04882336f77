/*
 * Decodes and encodes the result of TokenExchangeMutation, whose concrete kind is given by
 * __typename. fromJson reads __typename first. It then rewinds the reader and hands the whole
 * object to AuthTokensAdapter or MessageErrorAdapter, depending on which type matches, and the
 * branch that does not match stays null. toJson writes __typename and then lets whichever branch
 * is present add its own fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.TokenExchangeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AuthResultAdapter : Adapter<TokenExchangeMutation.AccessTokenLogin> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): TokenExchangeMutation.AccessTokenLogin {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without __typename fails here with IllegalStateException, because choosing a
        // branch depends on it.
        val __typename = checkNotNull(typename) { "__typename was not found" }

        // check which fragments apply to the concrete type
        val onAccessToken = if (possibleTypes("AccessToken").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // rewind returns the reader to the start of the current object, so the branch adapter
            // sees every field, including __typename, which was already read; the reader must
            // support rewinding for this to work.
            reader.rewind()
            AuthTokensAdapter.fromJson(reader, customScalarAdapters)
        } else null
        // The two checks are independent. A __typename of AuthError leaves onAccessToken null and
        // fills onAuthError, and a type matching neither leaves both null.
        val onAuthError = if (possibleTypes("AuthError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            MessageErrorAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return TokenExchangeMutation.AccessTokenLogin(__typename = __typename, onAccessToken = onAccessToken, onAuthError = onAuthError,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TokenExchangeMutation.AccessTokenLogin,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No beginObject or endObject is called here, so the fragment fields are written into the
        // object that is already open, next to __typename.
        value.onAccessToken?.let { _value -> AuthTokensAdapter.toJson(writer, customScalarAdapters, _value) }
        value.onAuthError?.let { _value -> MessageErrorAdapter.toJson(writer, customScalarAdapters, _value) }
    }

}
