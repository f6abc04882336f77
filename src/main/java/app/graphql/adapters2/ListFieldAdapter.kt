/*
 * Maps the OnChatConversationsSuccess type of ChatConversationsQuery to and from JSON through its
 * one optional field, list, whose object ConnectionAdapter2 handles under obj() and nullable().
 * fromJson comes first in the file, but neither method calls the other.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationsQuery.List
import app.graphql2.ChatConversationsQuery.OnChatConversationsSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListFieldAdapter : Adapter<OnChatConversationsSuccess> {
    val fieldNames = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChatConversationsSuccess {
        var list: List? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> list = ConnectionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "list" name leaves list null, and the constructor takes it as is.
        return OnChatConversationsSuccess(list = list)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChatConversationsSuccess) {
        writer.name("list")
        ConnectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.list)
    }
}
