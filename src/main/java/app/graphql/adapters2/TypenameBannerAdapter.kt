/*
 * Decodes ListingBannersQuery's TextColor from a flat object: __typename is read first, then the
 * reader is rewound and BackgroundColorAdapter parses the whole object again into backgroundColor.
 * toJson writes __typename and lets BackgroundColorAdapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.BackgroundColorAdapter
import app.graphql2.ListingBannersQuery.TextColor

object TypenameBannerAdapter : Adapter<TextColor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextColor {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
        // The Kotlin property is named typename while the JSON name stays "__typename"; the !!
        // throws if that name never appeared.
        return TextColor(
            typename = typename!!,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Writing the fragment without its own name or braces keeps the output flat, matching what
        // fromJson reads after its rewind.
        BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )
}
