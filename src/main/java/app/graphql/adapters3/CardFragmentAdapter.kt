/*
 * Converts a JSON object to an AdBannerCard.TitleColor and back by pairing its __typename with the
 * fields that BackgroundColorAdapter reads and writes. Reading takes two passes over the same
 * object: one pass finds __typename, then a rewind lets BackgroundColorAdapter read every field
 * from the start.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardFragmentAdapter : Adapter<AdBannerCard.TitleColor> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCard.TitleColor {
        var __typename: String? = null
        while (true) {
            // Any result other than index 0 ends the loop, so the last __typename seen is the one
            // kept.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, BackgroundColorAdapter would start after the fields this loop
        // already consumed and would miss them.
        reader.rewind()
        val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes the !! below throw NullPointerException.
        return AdBannerCard.TitleColor(
                __typename = __typename!!,
                backgroundColor= backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCard.TitleColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No braces are written here, so BackgroundColorAdapter adds its fields to the same object
        // that holds __typename.
        BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
