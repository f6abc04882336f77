/*
 * Handles AdBannerCard.Button2 in both directions. fromJson reads __typename, rewinds, and lets
 * AdBannerActionAdapter decode the same object into adBannerAction. toJson writes __typename and
 * then hands the rest to that adapter. The structure matches DetailFragmentAdapter except for the
 * target type.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemFragmentAdapter : Adapter<AdBannerCard.Button2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCard.Button2 {
        var __typename: String? = null
        while (true) {
            // Only "__typename" is requested, and a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, AdBannerActionAdapter would start past the fields the scan already
        // consumed.
        reader.rewind()
        val adBannerAction = AdBannerActionAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename ends in a NullPointerException from !!.
        return AdBannerCard.Button2(
                __typename = __typename!!,
                adBannerAction= adBannerAction
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCard.Button2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AdBannerActionAdapter.toJson(writer, customScalarAdapters, value.adBannerAction)
    }
}
