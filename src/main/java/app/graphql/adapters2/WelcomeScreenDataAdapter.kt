/*
 * Maps the top-level data of WelcomeScreenQuery, a single optional welcomeScreenData object that
 * is passed to PagesAdapter for both reading and writing.
 */
package app.graphql.adapters2

import app.graphql2.WelcomeScreenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WelcomeScreenDataAdapter : Adapter<WelcomeScreenQuery.Data> {
    val RESPONSE_NAMES = listOf("welcomeScreenData")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): WelcomeScreenQuery.Data {
        var welcomeScreenData: WelcomeScreenQuery.WelcomeScreenData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The field is wrapped as an unbuffered object that may be null, so a JSON null
                // stays null and does not reach PagesAdapter.
                0 -> welcomeScreenData = PagesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // welcomeScreenData is not forced, so missing or null input gives Data with a null field.
        return WelcomeScreenQuery.Data(welcomeScreenData)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WelcomeScreenQuery.Data,
    ) {
        writer.name("welcomeScreenData")
        PagesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.welcomeScreenData)
    }
}
