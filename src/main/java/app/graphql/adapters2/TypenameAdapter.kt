/*
 * Reads and writes BorderColor by combining its __typename with a fragment that
 * BackgroundColorAdapter decodes from the same JSON object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.BackgroundColorAdapter
import app.graphql2.ListingBannersQuery.BorderColor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<BorderColor> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BorderColor {
        var typename: String? = null
        // The loop stops once selectName returns an index outside the list. A plain break inside
        // when exits the while loop, as break@loop does elsewhere.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
        // If __typename was missing, typename!! throws, but only after the fragment has already
        // been read.
        return BorderColor(
            __typename = typename!!,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BorderColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object right after __typename, with no braces of
        // their own, mirroring how they were read.
        BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
