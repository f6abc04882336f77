/*
 * Decodes a homepage carousel banner in two passes over one JSON object. First it reads
 * "__typename"; then it rewinds and lets SectionAdapter read the AdBannerCarousel from the same
 * object. toJson mirrors this by writing "__typename" and then SectionAdapter's fields into that
 * same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.AdBannerCarousel
import app.graphql.adapters3.SectionAdapter
import app.graphql2.HomepageAdBannerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter : Adapter<HomepageAdBannerQuery.CarouselBanner> {
    val FIELD_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageAdBannerQuery.CarouselBanner {
        var __typename: String? = null
        // Only "__typename" is listed, so this loop may move past the other fields of the object.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Returns the reader to the start of the current object, so SectionAdapter sees every
        // field, including those the loop passed over.
        reader.rewind()
        val carousel: AdBannerCarousel = SectionAdapter.fromJson(reader, customScalarAdapters)
        // Throws if no "__typename" field was found.
        return HomepageAdBannerQuery.CarouselBanner(__typename!!, carousel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageAdBannerQuery.CarouselBanner) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // SectionAdapter writes its fields into the same object, without a nested name of its own.
        SectionAdapter.toJson(writer, customScalarAdapters, value.carousel)
    }
}
