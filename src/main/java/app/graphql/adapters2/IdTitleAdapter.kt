/*
 * Converts a suggested item's condition between JSON and DraraRixQuery.ConditionV2, carrying two
 * strings that must both be present.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A suggested item's condition: id and title, both required.
 */
object IdTitleAdapter : Adapter<DraraRixQuery.ConditionV2> {
    /**
     * Indexes 0 and 1 here are the branch numbers used in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.ConditionV2 {
        var id: String? = null
        var title: String? = null
        // Keys may come in either order. selectName passes over keys not listed, and the loop ends
        // when the object has no more fields.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either string is missing, the !! throws and no condition is built.
        return DraraRixQuery.ConditionV2(id = id!!, title = title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery.ConditionV2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
