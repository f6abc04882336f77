/*
 * Maps the auth error variant of the logout mutation, which carries one required message string,
 * to and from JSON.
 */
package app.graphql.adapters2

import app.graphql2.LogoutMutation.OnAuthError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorMessageAdapter17 : Adapter<OnAuthError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAuthError {
        // Required: if message is absent, message!! below throws a NullPointerException.
        var message: String? = null

        // Repeated message keys overwrite each other, so the last one wins. Other keys are
        // skipped.
        while (reader.selectName(FIELD_NAMES) == 0) {
            message = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        return OnAuthError(
                message = message!!
        )
    }

    /**
     * Writes only the message field into the object opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAuthError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES = listOf(
            "message"
    )
}
