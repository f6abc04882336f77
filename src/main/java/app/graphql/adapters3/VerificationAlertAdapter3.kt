/*
 * Reads an alert whose JSON object carries __typename alongside the fields of a
 * ChatMessageVerificationAlert. It first scans for __typename, rewinds, and then hands the whole
 * object to ChatMessageVerificationAlertAdapter. Writing puts __typename and the fragment's fields
 * into the same object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VerificationAlertAdapter3 : Adapter<TextChatMessage.VerificationAlert> {
    val typenameKeys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextChatMessage.VerificationAlert {
        var typeName: String? = null
        // The loop stops at the first name that is not __typename, so __typename has to come
        // before any other name. Otherwise typeName stays null and the !! below throws.
        while (reader.selectName(typenameKeys) == 0) {
            typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Go back to the start of the object so the fragment adapter reads all of its fields
        reader.rewind()
        val chatMessageVerificationAlert = ChatMessageVerificationAlertAdapter.fromJson(reader, customScalarAdapters)
        return TextChatMessage.VerificationAlert(
            __typename = typeName!!,
            chatMessageVerificationAlert = chatMessageVerificationAlert
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextChatMessage.VerificationAlert) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChatMessageVerificationAlertAdapter.toJson(writer, customScalarAdapters, value.chatMessageVerificationAlert)
    }
}
