/*
 * Reads and writes a welcome-screen page made of two required strings, title and description.
 */
package app.graphql.adapters2

import app.graphql2.WelcomeScreenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleDescriptionAdapter : Adapter<WelcomeScreenQuery.Page> {
    val FIELD_NAMES = listOf("title", "description")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WelcomeScreenQuery.Page {
        var title: String? = null
        var description: String? = null
        // Keys may come in either order, and unlisted keys are passed over. Once selectName
        // returns no listed index, a missing title or description makes its !! throw.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return WelcomeScreenQuery.Page(
                        title = title!!,
                        description = description!!
                    )
            }
        }
    }

    /**
     * Keys are written in FIELD_NAMES order, though fromJson does not depend on that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WelcomeScreenQuery.Page) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
