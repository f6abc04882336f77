/*
 * Builds a TitleColor from its __typename and then lets BackgroundColorAdapter read the same JSON
 * object again for the fragment fields. fromJson must read __typename, rewind and then delegate,
 * in that order. toJson writes __typename and then the fragment's fields into the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.BackgroundColorAdapter
import app.graphql2.ListingBannersQuery
import app.graphql2.ListingBannersQuery.TitleColor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   __typename
 *   ...BackgroundColorAdapter()
 */
object TypenameFragmentAdapter : Adapter<TitleColor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingBannersQuery.TitleColor {
        var __typename: String? = null
        // Reads __typename while selectName keeps returning 0; the fragment's own fields are left
        // for BackgroundColorAdapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without going back to the object's start, BackgroundColorAdapter would begin after the
        // names already consumed and could miss its fields.
        reader.rewind() // !for nested adapters

        // fragment fields, read from the start of the object
        val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: if it never appeared, !! throws a NullPointerException, and only
        // after the fragment has been read.
        return TitleColor(
            __typename = __typename!!,
            backgroundColor = backgroundColor,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // fragment fields
        BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
