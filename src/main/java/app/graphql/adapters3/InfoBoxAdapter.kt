/*
 * Converts an info box card between GraphQL JSON and AdBannerCard. fromJson keeps one nullable
 * local per field and loops while selectName matches a key in RESPONSE_NAMES, passing each value
 * to the adapter for that field. It then builds the card and fails if a required field never
 * arrived. toJson writes the same eight keys in a fixed order with the same per-field adapters, so
 * its output read back goes through the same branches.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InfoBoxAdapter : Adapter<AdBannerCard> {
    /**
     * Keys may arrive in any order, since each branch is chosen by its index in RESPONSE_NAMES
     * rather than by position; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCard {
        var infoBoxButton: AdBannerCard.Button? = null
        var description: String? = null
        var infoBoxLink: AdBannerCard.Link? = null
        var title: String? = null
        var infoBoxTitleIcon: AdBannerCard.TitleIcon? = null
        var infoBoxTitleColor: AdBannerCard.TitleColor? = null
        var infoBoxBackgroundColor: AdBannerCard.BackgroundColor? = null
        var infoBoxBorderColor: AdBannerCard.BorderColor? = null

        while (true) {
            // The returned index is the position in RESPONSE_NAMES, so reordering that list
            // without reordering these branches would send values to the wrong adapter; any other
            // result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> infoBoxButton = ItemFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> infoBoxLink = DetailFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> infoBoxTitleIcon = ImageAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> infoBoxTitleColor = CardFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                6 -> infoBoxBackgroundColor = OptionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                7 -> infoBoxBorderColor = CategoryFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // button, link and titleIcon are read through nullable() and stay optional. description,
        // title and the three color fields are asserted with !!, so a response missing any of them
        // throws NullPointerException here.
        return AdBannerCard(
            button = infoBoxButton,
            description = description!!,
            link = infoBoxLink,
            title = title!!,
            titleIcon = infoBoxTitleIcon,
            titleColor = infoBoxTitleColor!!,
            backgroundColor = infoBoxBackgroundColor!!,
            borderColor = infoBoxBorderColor!!,
        )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject call in this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCard) {
        writer.name("button")
        ItemFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.button)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("link")
        DetailFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("titleIcon")
        ImageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.titleIcon)

        writer.name("titleColor")
        CardFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.titleColor)

        writer.name("backgroundColor")
        OptionAdapter.obj(true).toJson(writer, customScalarAdapters, value.backgroundColor)

        writer.name("borderColor")
        CategoryFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.borderColor)
    }

    val RESPONSE_NAMES: List<String> = listOf("button", "description", "link", "title", "titleIcon", "titleColor", "backgroundColor", "borderColor")
}
