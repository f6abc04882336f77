/*
 * Reads and writes a ChatConversation as the fields of an already-open JSON object, with fromJson
 * and toJson passing straight to readValue and writeValue. Scalar fields use the library's
 * built-in adapters. recipient, message and subject are each delegated to another adapter wrapped
 * by obj(), which handles the nested object. The read side fills nullable locals in whatever order
 * the keys arrive and builds the data class only once the object is exhausted.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ChatConversationAdapter : Adapter<ChatConversation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversation {
        return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversation
    ) {
        return writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversation,
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("pinned")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.pinned)

        writer.name("recipient")
        // obj(true) requests the buffered form of the object adapter; the read side uses the same
        // flag in its recipient branch, so both directions match.
        TypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.recipient)


        writer.name("message")
        TruncatedTextAdapter.obj().toJson(writer, customScalarAdapters, value.message)


        writer.name("subject")
        PriceAdapter.obj().toJson(writer, customScalarAdapters, value.subject)

        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)

        writer.name("read")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.read)

    }

    /**
     * Positions 0 to 6 match the when branches in readValue, so the list order and those branch
     * numbers must change together.
     */
    val responseNames = listOf("id", "pinned", "recipient", "message", "subject", "caption", "read")

    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ChatConversation {
        var id: Any? = null
        var pinned: Boolean? = null
        var recipient: ChatConversation.Recipient? = null
        var message: ChatConversation.Message? = null
        var subject: ChatConversation.Subject? = null
        var caption: String? = null
        var read: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> pinned = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> recipient = TypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                3 ->                     message =
                    TruncatedTextAdapter.obj().fromJson(reader, customScalarAdapters)
                4 ->                     subject =
                    PriceAdapter.obj().fromJson(reader, customScalarAdapters)
                5 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> read = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // caption may be absent and stays null; every other field, including the three nested
        // objects, is required, and a missing one makes its !! throw.
        return ChatConversation(
            id = id!!,
            pinned = pinned!!,
            recipient = recipient!!,
            message = message!!,
            subject = subject!!,
            caption = caption,
            read = read!!
        )
    }
}
