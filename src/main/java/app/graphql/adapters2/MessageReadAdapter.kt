/*
 * Converts a read-message event: the id of the message that was read and the time it was read. The
 * id is untyped through AnyAdapter. readAt is an OffsetDateTime converted by whatever adapter is
 * registered in customScalarAdapters for DateTimeType.type, so both reading and writing depend on
 * that registration. ChatParticipantReadAdapter calls this adapter for its nested object.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationParticipantReadMessageSubscription.ChatConversationParticipantReadMessage
import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object MessageReadAdapter : Adapter<ChatConversationParticipantReadMessage> {
    /**
     * Positions 0 and 1 correspond to the messageId and readAt branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("messageId","readAt")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ChatConversationParticipantReadMessage {
        var messageId: Any? = null
        var readAt: OffsetDateTime? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> messageId = AnyAdapter.fromJson(reader, customScalarAdapters)
                // DateTimeType.type must have an adapter registered in customScalarAdapters, otherwise
                // adapterFor fails before anything is read.
                1 -> readAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both values are mandatory, and a missing messageId or readAt throws at its !!.
        return ChatConversationParticipantReadMessage(messageId!!, readAt!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversationParticipantReadMessage,
    ) {

        writer.name("messageId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.messageId)

        writer.name("readAt")
        // This uses the same registered scalar adapter as fromJson, so the written date-time
        // format is whatever that adapter produces.
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.readAt)
    }
}
