/*
 * Converts a chat recipient between JSON and ChatConversationRecipient. fromJson and toJson only
 * delegate to the named read and write functions, so other adapters can call those directly.
 * Reading matches each field by its index in RESPONSE_NAMES and builds the object once the name
 * loop ends. Writing emits the same three fields in the same order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationRecipientType

object ChatConversationRecipientAdapter : Adapter<ChatConversationRecipient> {

    /**
     * selectName returns an index into this list, and the when branches in
     * readChatConversationRecipient are keyed on those indices, so reordering the list means
     * reordering the branches too.
     */
    val RESPONSE_NAMES = listOf("imageUrl", "name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationRecipient =
        readChatConversationRecipient(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationRecipient) =
        writeChatConversationRecipient(writer, customScalarAdapters, value)

    fun readChatConversationRecipient(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationRecipient {
        var _imageUrl: String? = null
        var _name: String? = null
        var _type: ChatConversationRecipientType? = null

        // Fields may arrive in any order, and a repeated field overwrites the earlier value; the
        // loop ends at the first selectName result outside 0..2.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // The !! makes a JSON null type fail with NullPointerException instead of
                    // falling through to the UNKNOWN__ mapping below.
                    val rawValue = reader.nextString()!!
                    // raw values without a matching constant map to UNKNOWN__
                    _type = ChatConversationRecipientType.values().find { it.rawValue == rawValue } ?: ChatConversationRecipientType.UNKNOWN__
                }
                else -> break@loop
            }
        }

        // name and type are required: if either never appeared, its !! throws
        // NullPointerException. imageUrl simply stays null when absent.
        return ChatConversationRecipient(
            imageUrl = _imageUrl,
            name = _name!!,
            type = _type!!
        )
    }

    fun writeChatConversationRecipient(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationRecipient) {
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // type is written as its rawValue, the same string that reading matches against, so a
        // value read as UNKNOWN__ writes UNKNOWN__'s own rawValue rather than the server's
        // original string.
        writer.name("type")
                .value(value.type.rawValue)
    }
}
