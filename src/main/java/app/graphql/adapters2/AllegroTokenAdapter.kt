package app.graphql.adapters2

import app.graphql2.AllegroTokenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * The allegroToken union: __typename, then the AllegroToken or AuthError fields read from the same
 * (buffered) object.
 */
object AllegroTokenAdapter : Adapter<AllegroTokenQuery.AllegroToken> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllegroTokenQuery.AllegroToken {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename = checkNotNull(typename) { "__typename was not found" }
        val onAllegroToken = if (possibleTypes("AllegroToken").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            AccessTokenAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onAuthError = if (possibleTypes("AuthError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            val names = listOf("message")
            var message: String? = null
            while (reader.selectName(names) == 0) {
                message = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            AllegroTokenQuery.OnAuthError(message = message!!)
        } else null
        return AllegroTokenQuery.AllegroToken(__typename = __typename, onAllegroToken = onAllegroToken, onAuthError = onAuthError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllegroTokenQuery.AllegroToken) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onAllegroToken?.let { AccessTokenAdapter.toJson(writer, customScalarAdapters, it) }
        value.onAuthError?.let {
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, it.message)
        }
    }
}
