/*
 * Maps a chat conversation object between JSON and ChatConversationQuery.ChatConversation.
 * fromJson stores each field in a nullable local as its name appears, in whatever order the JSON
 * gives, and builds the result once the loop ends. toJson writes the same seven fields in
 * RESPONSE_NAMES order. Nested objects go to TypedResultAdapter2, ListingAdapter and
 * DialogAdapter, each wrapped by obj so that it reads and writes a nested JSON object.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConversationAdapter : Adapter<ChatConversationQuery.ChatConversation> {
    /**
     * The index of a name in this list is the value selectName returns, so the when branches below
     * must follow the same order; inserting a name shifts every later branch number.
     */
    val RESPONSE_NAMES =
        listOf("id", "recipient", "subject", "conversationOpeningLimitReached", "securityAlertVisible", "writeAllowed", "callToAction")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): ChatConversationQuery.ChatConversation {
        var id: Any? = null
        var recipient: ChatConversationQuery.Recipient? = null
        var subject: ChatConversationQuery.Subject? = null
        var conversationOpeningLimitReached: Boolean? = null
        var securityAlertVisible: Boolean? = null
        var writeAllowed: Boolean? = null
        var callToAction: ChatConversationQuery.CallToAction? = null
        while (true) {
            // Any result other than 0 to 6 ends the loop, and a field that is matched twice keeps
            // its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the recipient object, so the nested adapter is able to rewind
                // over it.
                1 -> recipient = TypedResultAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                // Unlike callToAction, subject has no nullable wrapper, so only an object is
                // expected here.
                2 -> subject = ListingAdapter.obj(false).fromJson(reader, customScalarAdapters)
                3 -> conversationOpeningLimitReached = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> securityAlertVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> writeAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // callToAction is the only optional field: nullable() turns a JSON null into null,
                // and a missing field also leaves it null because it is not forced with !!.
                6 -> callToAction = DialogAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException when its field was absent from the response;
        // callToAction is passed on as read.
        return ChatConversationQuery.ChatConversation(id = id!!, recipient = recipient!!, subject = subject!!, conversationOpeningLimitReached = conversationOpeningLimitReached!!, securityAlertVisible = securityAlertVisible!!, writeAllowed = writeAllowed!!, callToAction = callToAction,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversationQuery.ChatConversation,
    ) {
        // Field names are written without opening an object, so the braces come from the adapter
        // that wraps this one.
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("recipient")
        TypedResultAdapter2.obj(true).toJson(writer, customScalarAdapters, value.recipient)
        writer.name("subject")
        ListingAdapter.obj(false).toJson(writer, customScalarAdapters, value.subject)
        writer.name("conversationOpeningLimitReached")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.conversationOpeningLimitReached)
        writer.name("securityAlertVisible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.securityAlertVisible)
        writer.name("writeAllowed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.writeAllowed)
        writer.name("callToAction")
        DialogAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.callToAction)
    }
}
