/*
 * Converts one homepage category between its JSON object and the HomepageCategory model. fromJson
 * collects values into locals as names arrive, in any order, and builds the model once the object
 * has no names left. toJson writes the four fields in a fixed order and leaves opening and closing
 * the object to the obj() wrapper that callers put around this adapter.
 */
package app.graphql.adapters2

import app.graphql2.HomepageCategoriesQuery.BackgroundColor
import app.graphql2.HomepageCategoriesQuery.HomepageCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CategoryAdapter2 : Adapter<HomepageCategory> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * are keyed to those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("backgroundColor", "iconUrl", "id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageCategory {
        var backgroundColor: BackgroundColor? = null
        var iconUrl: String? = null
        var id: Any? = null
        var name: String? = null

        // backgroundColor, id and name are required, and !! throws NullPointerException when one
        // never appeared. Only iconUrl may stay null.
        while (true) {
            // The reader skips names missing from RESPONSE_NAMES. The else branch runs once the
            // object has no known names left.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so that the adapter inside it can rewind and
                // read it again.
                0 -> backgroundColor = TypenameFragmentAdapter22.obj(true).fromJson(reader, customScalarAdapters)
                1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // id is untyped: whatever Kotlin value AnyAdapter builds from the JSON (string,
                // number, map or list) is kept as is.
                2 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return HomepageCategory(backgroundColor!!, iconUrl, id!!, name!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageCategory) {
        writer.name("backgroundColor")
        TypenameFragmentAdapter22.obj(true).toJson(writer, customScalarAdapters, value.backgroundColor)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
