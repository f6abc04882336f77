/*
 * Converts one styled run of a listing banner body between JSON and ListingBannersQuery.Context.
 * The run's text is required, while isBold, isHyperlink and textColor may each be absent or null.
 * The colour's nested object is handed to TypenameBannerAdapter through a buffering ObjectAdapter.
 */
package app.graphql.adapters2

import app.graphql2.ListingBannersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * Reads one styled run of a listing banner's body. text is required; the flags and the colour may
 * be null.
 */
object ChatTextStyleAdapter : Adapter<ListingBannersQuery.Context> {
    val RESPONSE_NAMES = listOf("isBold", "isHyperlink", "text", "textColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingBannersQuery.Context {
        var isBold: Boolean? = null
        var isHyperlink: Boolean? = null
        var text: String? = null
        var textColor: ListingBannersQuery.TextColor? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter lets both flags stay null, so a flag the JSON omits or
                // sets to null reaches the result as null, not as a boolean.
                0 -> isBold = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> isHyperlink = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // The second ObjectAdapter argument turns on buffering, which reads the whole
                // colour object first so TypenameBannerAdapter can rewind over it. nullable()
                // returns null for a JSON null without entering that adapter.
                3 -> textColor = ObjectAdapter(TypenameBannerAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only text is asserted, so a run without text throws, while missing flags or a missing
        // colour do not.
        return ListingBannersQuery.Context(isBold, isHyperlink, text!!, textColor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingBannersQuery.Context) {
        writer.name("isBold")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBold)
        writer.name("isHyperlink")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isHyperlink)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("textColor")
        // The same buffered, nullable wrapping is used for writing, so a null colour is written as
        // JSON null.
        ObjectAdapter(TypenameBannerAdapter, true).nullable().toJson(writer, customScalarAdapters, value.textColor)
    }
}
