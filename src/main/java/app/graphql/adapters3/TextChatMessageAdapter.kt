/*
 * Converts TextChatMessage to and from the fields of a JSON object. It uses library adapters for
 * the plain values, a custom scalar adapter for the timestamp and VerificationAlertAdapter3 for
 * the nested alert. fromJson requires every field except verificationAlert, and toJson writes all
 * six names in fieldNames order.
 */
package app.graphql.adapters3

import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

object TextChatMessageAdapter : Adapter<TextChatMessage> {
    /**
     * Each name's list index is the number matched in fromJson's when, so both must change
     * together.
     */
    val fieldNames = listOf("id", "body", "isRead", "sentAt", "sentByCurrentUser", "verificationAlert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextChatMessage {
        var id: Any? = null
        var body: String? = null
        var isRead: Boolean? = null
        var sentAt: OffsetDateTime? = null
        var sentByCurrentUser: Boolean? = null
        var verificationAlert: TextChatMessage.VerificationAlert? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // AnyAdapter lets id keep the shape of its JSON value rather than a fixed type.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The DateTimeType.type key selects the adapter registered in
                // customScalarAdapters, and that adapter does the conversion to OffsetDateTime.
                // toJson uses the same lookup.
                3 -> sentAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                4 -> sentByCurrentUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the alert object, which lets VerificationAlertAdapter3 rewind
                // and read it twice. nullable() turns a JSON null into a null alert.
                5 -> verificationAlert = VerificationAlertAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The five required fields are forced with !!, so a missing one throws
        // NullPointerException instead of building a partial message.
        return TextChatMessage(
            id = id!!,
            body = body!!,
            isRead = isRead!!,
            sentAt = sentAt!!,
            sentByCurrentUser = sentByCurrentUser!!,
            verificationAlert = verificationAlert
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextChatMessage) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("body")
        StringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("isRead")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
        writer.name("sentAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.sentAt)
        writer.name("sentByCurrentUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.sentByCurrentUser)
        writer.name("verificationAlert")
        VerificationAlertAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.verificationAlert)
    }
}
