/*
 * Converts the data of a token-exchange mutation to and from JSON: the single accessTokenLogin
 * field is handed to AuthResultAdapter in both directions, wrapped by obj(true) so it is read and
 * written as a buffered nested object.
 */
package app.graphql.adapters2

import app.graphql2.TokenExchangeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AccessTokenLoginAdapter : Adapter<TokenExchangeMutation.Data> {
    val FIELD_NAMES = listOf("accessTokenLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenExchangeMutation.Data {
        var accessTokenLogin: TokenExchangeMutation.AccessTokenLogin? = null
        // Other keys are passed over by selectName, and the loop stops once it no longer returns
        // index 0, so a repeated key keeps the last value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            accessTokenLogin = AuthResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        // The field is required: if it never appeared, accessTokenLogin is still null and the !!
        // throws here.
        return TokenExchangeMutation.Data(
            accessTokenLogin = accessTokenLogin!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenExchangeMutation.Data) {
        writer.name("accessTokenLogin")
        AuthResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.accessTokenLogin)
    }
}
