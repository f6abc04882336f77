/*
 * Reads and writes WelcomeScreenQuery's welcome screen data: an id of any scalar kind plus a
 * required list of pages. Pages are delegated to TitleDescriptionAdapter, wrapped by obj() for
 * each element's braces and by list() for the array. The same chain serves both directions.
 */
package app.graphql.adapters2

import app.graphql2.WelcomeScreenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PagesAdapter : Adapter<WelcomeScreenQuery.WelcomeScreenData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WelcomeScreenQuery.WelcomeScreenData {
        var id: Any? = null
        var pages: List<WelcomeScreenQuery.Page>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // The array must hold objects only; there is no nullable() in the chain, so a JSON
                // null element is not accepted.
                1 -> pages = TitleDescriptionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a response lacking id or pages throws NullPointerException.
        // An empty pages array is allowed and gives an empty list.
        return WelcomeScreenQuery.WelcomeScreenData(
            id = id!!,
            pages = pages!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WelcomeScreenQuery.WelcomeScreenData) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pages")
        TitleDescriptionAdapter.obj().list().toJson(writer, customScalarAdapters, value.pages)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "pages")
}
