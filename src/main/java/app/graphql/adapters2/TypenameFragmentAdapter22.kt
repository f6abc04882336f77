/*
 * Reads a homepage category background color object. It collects __typename first, then rewinds so
 * BackgroundColorAdapter can read the same object's remaining fields. The incoming reader
 * therefore has to support rewind, such as a buffered object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.BackgroundColorAdapter
import app.graphql2.HomepageCategoriesQuery.BackgroundColor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter22 : Adapter<BackgroundColor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundColor {
        var typename: String? = null

        // Keys other than __typename are skipped. The loop ends when selectName finds no further
        // match.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Without this rewind, BackgroundColorAdapter would start after the consumed keys and
        // could miss fields.
        reader.rewind()
        val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, typename!! throws a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return BackgroundColor(
                __typename = typename!!,
                backgroundColor = backgroundColor
        )
    }

    /**
     * The typename and the nested fields go into the same object opened by the caller; no field
     * name precedes the nested part.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    private val FIELD_NAMES = listOf(
            "__typename"
    )
}
