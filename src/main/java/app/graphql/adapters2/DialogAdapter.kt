/*
 * Maps a chat call-to-action object to and from ChatConversationQuery.CallToAction. The object has
 * an optional title, an optional body and a required list of actions, and each action object goes
 * to ChatActionAdapter.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DialogAdapter : Adapter<ChatConversationQuery.CallToAction> {
    val FIELD_NAMES = listOf("title", "body", "actions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationQuery.CallToAction {
        var title: String? = null
        var body: String? = null
        var actions: List<ChatConversationQuery.Action>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // title and body go through NullableStringAdapter, so a JSON null or a missing
                // field leaves them null without failing.
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Neither the list nor its elements are wrapped in nullable(), so this chain
                // expects an array of objects with no null entries.
                2 -> actions = ChatActionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "actions" field makes the !! throw; an empty array is accepted and gives an
        // empty list.
        return ChatConversationQuery.CallToAction(title, body, actions!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationQuery.CallToAction) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("actions")
        // toJson always writes all three names, and emits JSON null for an absent title or body.
        ChatActionAdapter.obj().list().toJson(writer, customScalarAdapters, value.actions)
    }
}
