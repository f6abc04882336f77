/*
 * Builds a BarBanner from an object that carries a __typename plus the fields of a fragment parsed
 * by ButtonAdapter2. fromJson reads the typename, rewinds, and then lets ButtonAdapter2 read the
 * whole object again. toJson writes __typename and then has ButtonAdapter2 write its fields into
 * the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ButtonAdapter2
import app.graphql2.HomepageAdBannerQuery.BarBanner
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter5 : Adapter<BarBanner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BarBanner {
        var typename: String? = null
        // Only __typename is picked out here; the loop stops at the first selectName result other
        // than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // typename!! is evaluated before ButtonAdapter2 runs, so a missing __typename throws
        // before the fragment is parsed.
        return BarBanner(
            typename!!,
            ButtonAdapter2.fromJson(reader, customScalarAdapters),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BarBanner) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No field name comes before this call, so the fragment's fields sit beside __typename
        // rather than in a nested object.
        ButtonAdapter2.toJson(writer, customScalarAdapters, value.bar)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
