/*
 * Reads and writes the ad banner card branch of the selling data query, pairing its __typename
 * with the card body that InfoBoxAdapter parses from the same JSON object. read scans for
 * __typename, rewinds, and lets InfoBoxAdapter read the full object. write puts __typename first,
 * then InfoBoxAdapter's fields, into the object the caller opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SellingDataQuery

object TypenamedItemAdapter {
    val typenameKeys =
        listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnAdBannerCard {
        var typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The __typename scan moved the reader, so rewinding lets InfoBoxAdapter start from the
        // object's first field.
        reader.rewind()
        val adBannerCard = app.graphql.adapters3.InfoBoxAdapter.fromJson(reader, customScalarAdapters)
        // The !! runs only after InfoBoxAdapter has read the object, so a missing __typename
        // surfaces here as a NullPointerException.
        return SellingDataQuery.OnAdBannerCard(
            __typename = typename!!,
            adBannerCard = adBannerCard
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnAdBannerCard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        app.graphql.adapters3.InfoBoxAdapter.toJson(writer, customScalarAdapters, value.adBannerCard)
    }

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnAdBannerCard = read(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnAdBannerCard) = write(writer, customScalarAdapters, value)
}
