/*
 * Converts a chat conversation action between JSON and the Action model: two enum fields, a
 * required label and an optional url. fromJson stores each field by its index in RESPONSE_NAMES
 * and builds the Action once no listed name remains. toJson writes the four fields in that same
 * order.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql2.ChatConversationQuery.Action
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationActionType

object ChatActionAdapter : Adapter<Action> {
    val RESPONSE_NAMES = listOf("type", "buttonType", "label", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action {
        var type: ChatConversationActionType? = null
        var buttonType: ButtonType? = null
        var label: String? = null
        var url: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each enum is read as a raw string and compared with every constant's rawValue. A
                // value the client has no constant for becomes UNKNOWN__ instead of failing the
                // parse.
                0 -> {
                    val rawValue = reader.nextString()!!
                    type = ChatConversationActionType.values().firstOrNull { it.rawValue == rawValue }
                        ?: ChatConversationActionType.UNKNOWN__
                }
                1 -> {
                    val rawValue = reader.nextString()!!
                    buttonType =
                        ButtonType.values().firstOrNull { it.rawValue == rawValue } ?: ButtonType.UNKNOWN__
                }
                // label goes through the non-null StringAdapter and url through the nullable one,
                // so a JSON null is accepted only for url.
                2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // type, buttonType and label are required, and any of them missing from the object makes
        // its !! throw. url may stay null.
        return Action(
            type = type!!,
            buttonType = buttonType!!,
            label = label!!,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Action) {
        writer.name("type")
        // Enums are written back as their rawValue strings, which mirrors the lookup in fromJson.
        writer.value(value.type.rawValue)
        writer.name("buttonType")
        writer.value(value.buttonType.rawValue)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
