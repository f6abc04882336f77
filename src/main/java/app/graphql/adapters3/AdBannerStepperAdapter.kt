/*
 * Reads and writes AdBannerStepper as JSON, one field at a time by response name. Button and Link
 * go through buffered object adapters, so their nested adapters can rewind and read fragment
 * fields from the same object; images go through an unbuffered list adapter. Required fields are
 * held as nullable while reading and are asserted non-null only when the model is built.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object AdBannerStepperAdapter : Adapter<AdBannerStepper> {
    /**
     * Order matters: selectName returns a position in this list, and fromJson maps positions 0 to
     * 5 onto fields.
     */
    val responseNames = listOf("button", "iconUrl", "images", "link", "subtitle", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerStepper {
        var button: AdBannerStepper.Button? = null
        var iconUrl: String? = null
        var images: List<AdBannerStepper.Image>? = null
        var link: AdBannerStepper.Link? = null
        var subtitle: String? = null
        var title: String? = null

        // Fields may arrive in any order; the loop stops once selectName returns something other
        // than 0 to 5, and a repeated name overwrites the earlier value.
        while (true) {
            when (reader.selectName(responseNames)) {
                // Buffered so that ButtonAdapter4 can call rewind on the reader.
                0 -> button = ObjectAdapter<AdBannerStepper.Button>(
                    ButtonAdapter4,
                    buffered = true
                ).nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> images = ObjectAdapter<AdBannerStepper.Image>(ImageTitleAdapter,
                    buffered = false).list()
                    .fromJson(reader, customScalarAdapters)
                3 -> link = ObjectAdapter<AdBannerStepper.Link>(
                    ItemFragmentAdapter2, buffered = true
                ).nullable()
                    .fromJson(reader, customScalarAdapters)
                4 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing images, subtitle or title key throws a NullPointerException here, while an
        // absent button, iconUrl or link stays null.
        return AdBannerStepper(
            button,
            iconUrl,
            images!!,
            link,
            subtitle!!,
            title!!
        )
    }

    /**
     * Writes all six names, nulls included, in the same order as responseNames.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerStepper) {
        writer.name("button")
        ObjectAdapter<AdBannerStepper.Button>(
            ButtonAdapter4,
            buffered = true
        ).nullable().toJson(writer, customScalarAdapters, value.button)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("images")
        ObjectAdapter<AdBannerStepper.Image>(ImageTitleAdapter, false).list().toJson(
            writer,
            customScalarAdapters,
            value.images
        )
        writer.name("link")
        ObjectAdapter<AdBannerStepper.Link>(ItemFragmentAdapter2, buffered = true).nullable()
            .toJson(writer, customScalarAdapters, value.link)
        writer.name("subtitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
