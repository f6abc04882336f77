/*
 * Pairs the object's __typename with whatever AdBannerActionAdapter reads from that same object,
 * and wraps both in AdBannerStepper.Link. fromJson reads the typename, rewinds, and lets
 * AdBannerActionAdapter read the whole object from its start. toJson writes __typename, then lets
 * AdBannerActionAdapter add its fields to the same open object. The rewind only works on a reader
 * that can return to the start of the current object, such as the buffered reader obj(true)
 * creates.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemFragmentAdapter2 : Adapter<AdBannerStepper.Link> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerStepper.Link {
        // Read the typename first so that we know which subtype
        // it is and we can delegate to correct adapter.
        var typename: kotlin.String? = null
        // The loop keeps reading while the next name is __typename and stops at the first other
        // name; if no typename was read, the !! below throws.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Rewind and delegate to AdBannerActionAdapter.
        reader.rewind()
        val adBannerAction = AdBannerActionAdapter.fromJson(reader, customScalarAdapters)
        return AdBannerStepper.Link(
            __typename = typename!!,
            adBannerAction = adBannerAction
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerStepper.Link) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AdBannerActionAdapter.toJson(writer, customScalarAdapters, value.adBannerAction)
    }
}
