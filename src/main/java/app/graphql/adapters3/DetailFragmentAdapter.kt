/*
 * Builds an AdBannerCard.Link from a JSON object, keeping its __typename here while
 * AdBannerActionAdapter reads the remaining fields, and writes it back the same way. Reading needs
 * a reader that can rewind, because the __typename scan runs to the end of the object first.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailFragmentAdapter : Adapter<AdBannerCard.Link> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCard.Link {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding goes back to the object's first field, so AdBannerActionAdapter also sees
        // __typename and every field the scan skipped.
        reader.rewind()
        val adBannerAction = AdBannerActionAdapter.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, the !! below throws NullPointerException.
        return AdBannerCard.Link(
                __typename = __typename!!,
                adBannerAction= adBannerAction
        )
    }

    /**
     * No braces are written here, so the output is __typename followed by whatever
     * AdBannerActionAdapter writes, all in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCard.Link) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AdBannerActionAdapter.toJson(writer, customScalarAdapters, value.adBannerAction)
    }
}
