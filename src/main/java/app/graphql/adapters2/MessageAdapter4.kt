/*
 * Converts the logout success payload to and from JSON; its only field is a required message
 * string.
 */
package app.graphql.adapters2

import app.graphql2.LogoutMutation.OnLogoutSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter4 : Adapter<OnLogoutSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLogoutSuccess {
        var message: String? = null

        // Keeps reading until no known names remain. A later duplicate "message" overwrites an
        // earlier one, and an absent one throws through !!.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return OnLogoutSuccess(message!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLogoutSuccess) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
