/*
 * Converts between JSON objects and ListingAdvert values for Apollo. fromJson collects the five
 * fields in whatever order selectName reports them, then builds the advert and requires every
 * field. toJson writes them back in the order allegroId, allegroUrl, photoUrl, priceCents, title.
 * It uses StringAdapter for the strings and IntAdapter for priceCents.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ListingAdvertAdapter: Adapter<ListingAdvert> {
    /**
     * Each name's position here is the index selectName returns, matched by branches 0 to 4 in
     * fromJson. Reordering the list without changing the branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "allegroId",
        "allegroUrl",
        "photoUrl",
        "priceCents",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingAdvert {
        var allegroId: String? = null
        var allegroUrl: String? = null
        var photoUrl: String? = null
        var priceCents: Int? = null
        var title: String? = null
        while (true) {
            // Any result other than 0 to 4 ends the loop.
            val s = reader.selectName(RESPONSE_NAMES)
            when (s) {
                0 -> allegroId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> allegroUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> photoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any field missing from the JSON is still null here, and its !! throws.
        return ListingAdvert(
            allegroId = allegroId!!,
            allegroUrl = allegroUrl!!,
            photoUrl = photoUrl!!,
            priceCents = priceCents!!,
            title = title!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingAdvert,
    ) {
        // There is no beginObject or endObject here, because the caller opens and closes the
        // surrounding object.
        writer.name("allegroId")
        with(StringAdapter) {
            toJson(writer, customScalarAdapters, value.allegroId)
            writer.name("allegroUrl")
            toJson(writer, customScalarAdapters, value.allegroUrl)
            writer.name("photoUrl")
            toJson(writer, customScalarAdapters, value.photoUrl)
            writer.name("priceCents")
            // Inside this block toJson refers to IntAdapter, so priceCents is written as an
            // integer.
            with(IntAdapter) {
                // Writes the value, then the name of the following field.
                this.toJson(writer, customScalarAdapters, value.priceCents); writer.name("title")
            }
        }
        // The name title was already written inside the IntAdapter block, so only its value
        // follows here.
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
