/*
 * Reads a homepage carousel whose concrete GraphQL type is known only from its __typename.
 * fromJson first scans for __typename alone. If that type can be a GenericCarousel, it rewinds the
 * reader and hands the whole object to SectionAdapter.readSection. toJson writes __typename and
 * lets SectionAdapter.writeSection add the fragment fields when they are present. The rewind needs
 * a buffered reader, which HomepageCarouselsAdapter supplies by wrapping this adapter with
 * obj(true).
 */
package app.graphql.adapters2

import app.graphql2.HomepageCarouselsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object GenericCarouselAdapter : Adapter<HomepageCarouselsQuery.HomepageCarousel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageCarouselsQuery.HomepageCarousel {
        var typename: String? = null
        var onGenericCarousel: HomepageCarouselsQuery.OnGenericCarousel? = null

        // Only __typename is listed, so selectName skips every other field on this first pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typename != null) {
            "__typename was not found"
        }

        val __typename = typename
        // The GenericCarousel fragment is only read when the object's type matches
        if (possibleTypes("GenericCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // For __typename "GenericCarousel" the evaluation is true and the fragment is filled;
            // any other typename leaves onGenericCarousel null.
            reader.rewind()
            onGenericCarousel = SectionAdapter.readSection(reader, customScalarAdapters)
        }

        return HomepageCarouselsQuery.HomepageCarousel(
            __typename = __typename,
            onGenericCarousel = onGenericCarousel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageCarouselsQuery.HomepageCarousel) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment results in only __typename being written.
        value.onGenericCarousel?.let { SectionAdapter.writeSection(writer, customScalarAdapters, it) }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
