/*
 * Reads and writes the ad banner carousel branch of the selling data query, combining its
 * __typename with the carousel body that SectionAdapter parses from the same JSON object. read
 * scans for __typename, rewinds, then hands the whole object to SectionAdapter. write emits
 * __typename, then SectionAdapter's fields, into one object opened by the caller.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SellingDataQuery

object TypenamedValueAdapter2 {
    val typenameKeys =
        listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnAdBannerCarousel {
        var typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, SectionAdapter would start after __typename and could miss fields
        // that came before it.
        reader.rewind()
        val adBannerCarousel = app.graphql.adapters3.SectionAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is detected only here, after the carousel body has already been
        // read, and fails as a NullPointerException.
        return SellingDataQuery.OnAdBannerCarousel(
            __typename = typename!!,
            adBannerCarousel = adBannerCarousel
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnAdBannerCarousel) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        app.graphql.adapters3.SectionAdapter.RESPONSE_NAMES
        app.graphql.adapters3.SectionAdapter.toJson(writer, customScalarAdapters, value.adBannerCarousel)
    }

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnAdBannerCarousel = read(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnAdBannerCarousel) = write(writer, customScalarAdapters, value)
}
