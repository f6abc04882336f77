/*
 * Maps a JSON object to AdBannerCard.BorderColor and back. It keeps __typename itself and hands
 * the rest of the object's fields to BackgroundColorAdapter. fromJson reads the object twice: once
 * to find __typename, then again after a rewind so BackgroundColorAdapter gets its own pass from
 * the first field.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryFragmentAdapter : Adapter<AdBannerCard.BorderColor> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCard.BorderColor {
        var __typename: String? = null
        while (true) {
            // Index 0 stores __typename; any other result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind lets BackgroundColorAdapter read the fields again, including the ones the
        // scan above passed over.
        reader.rewind()
        val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws NullPointerException when the object had no __typename.
        return AdBannerCard.BorderColor(
                __typename = __typename!!,
                backgroundColor= backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCard.BorderColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
