/*
 * Converts the auth-error branch of the token exchange mutation, a single required message string,
 * to and from JSON.
 */
package app.graphql.adapters2

import app.graphql2.TokenExchangeMutation.OnAuthError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageErrorAdapter : Adapter<OnAuthError> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAuthError {
        var message: String? = null
        loop@ while (true) {
            // Stops at the first selectName result other than 0, which is the index of message.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without message makes message!! throw NullPointerException.
        return OnAuthError(
            message = message!!,
        )
    }

    /**
     * Writes message as a name and a string value only, with no calls that open or close an
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAuthError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
