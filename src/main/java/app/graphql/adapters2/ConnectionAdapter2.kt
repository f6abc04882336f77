/*
 * Maps the paginated conversation list to and from ChatConversationsQuery.List: a nullable array
 * of possibly-null edges, a total count and page info. Reading loops over names until the object
 * ends and then builds the model. Writing emits the three fields in order. The surrounding braces
 * come from the obj() wrapper the caller uses.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationsQuery
import app.graphql2.ChatConversationsQuery.Edge
import app.graphql2.ChatConversationsQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The model type is written qualified so that List<...> in this file still means the Kotlin
 * collection.
 */
object ConnectionAdapter2 : Adapter<ChatConversationsQuery.List> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "totalCount", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationsQuery.List {
        var edges: List<Edge?>? = null
        var totalCount: Int? = null
        var pageInfo: PageInfo? = null

        // edges may stay null, but a missing totalCount or pageInfo throws through !!. For
        // example, {"edges": null, "totalCount": 0, "pageInfo": {...}} yields List(null, 0,
        // pageInfo).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers read from the inside out: each edge object may be null, list()
                // reads the array of them, and the whole array may itself be null.
                0 -> edges = EdgeAdapter6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> return ChatConversationsQuery.List(edges, totalCount!!, pageInfo!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationsQuery.List) {
        writer.name("edges")
        // This uses the same wrapper chain as fromJson, so a null array and null entries are
        // written back as JSON null.
        EdgeAdapter6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
