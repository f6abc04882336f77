/*
 * Decodes a token-refresh result whose concrete type is known only from __typename. The name is
 * read first, then the reader is rewound so the whole object can be read again by the matching
 * fragment adapter: TokenAdapter for AccessToken, MessageAdapter3 for AuthError. Encoding writes
 * __typename and then lets each present fragment add its fields into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.RefreshTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccessTokenResultAdapter : Adapter<RefreshTokenMutation.RefreshToken> {
    val FIELD_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.RefreshToken {
        var __typename: String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without __typename no branch can be chosen, so decoding stops here with
        // IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        var onAccessToken: RefreshTokenMutation.OnAccessToken? = null
        if (evaluate(possibleTypes("AccessToken"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // rewind goes back to the start of the current object, so TokenAdapter sees every
            // field, including those that came before __typename.
            reader.rewind()
            onAccessToken = TokenAdapter.fromJson(reader, customScalarAdapters)
        }
        // Arguments evaluate in order, so the AuthError check and its own rewind run after the
        // AccessToken read; a type matching neither leaves both fragments null.
        return RefreshTokenMutation.RefreshToken(__typename!!, onAccessToken, if (evaluate(possibleTypes("AuthError"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) reader.let { reader.rewind()
            MessageAdapter3.fromJson(reader, customScalarAdapters)
        } else null)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.RefreshToken) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val it0 = value.onAccessToken
        if (it0 != null) {
            // No name() call comes before this, so the fragment writes its fields straight into
            // the object that already holds __typename.
            TokenAdapter.toJson(writer, customScalarAdapters, it0)
        }
        val it1 = value.onAuthError
        if (it1 != null) {
            MessageAdapter3.toJson(writer, customScalarAdapters, it1)
        }
    }
}
