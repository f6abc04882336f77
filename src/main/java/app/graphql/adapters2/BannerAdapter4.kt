/*
 * Maps one banner JSON object onto Banner and back, handing nested objects to other adapters in
 * this package. fromJson fills eleven nullable locals in whatever order the fields arrive, then
 * builds Banner, forcing the required ones with !!. toJson writes all eleven fields in
 * RESPONSE_NAMES order. It wraps each nested adapter in the same ObjectAdapter, nullable and list
 * layers used for reading, so the written shapes match what fromJson accepts.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ListingBannersQuery
import app.graphql2.ListingBannersQuery.BackgroundColor
import app.graphql2.ListingBannersQuery.Banner
import app.graphql2.ListingBannersQuery.BorderColor
import app.graphql2.ListingBannersQuery.TitleColor
import app.graphql2.ListingBannersQuery.TitleIcon
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object BannerAdapter4 : Adapter<Banner> {
    /**
     * Each name's position is the index selectName returns and the when branches match on.
     * Reordering this list without renumbering the branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES =
        listOf(
            "id",
            "title",
            "titleIcon",
            "url",
            "dismissable",
            "showTimesLimit",
            "showAgainAfterMinTimeInDays",
            "body",
            "titleColor",
            "backgroundColor",
            "borderColor",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Banner {
        var id: String? = null
        var title: String? = null
        var titleIcon: TitleIcon? = null
        var url: String? = null
        var dismissable: Boolean? = null
        var showTimesLimit: Int? = null
        var showAgainAfterMinTimeInDays: Int? = null
        var body: List<ListingBannersQuery.Context>? = null
        var titleColor: TitleColor? = null
        var backgroundColor: BackgroundColor? = null
        var borderColor: BorderColor? = null

        // The loop ends as soon as selectName returns anything outside 0 to 10, the indices that
        // have branches.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // titleIcon may be JSON null, so the object adapter is made nullable. The false
                // flag makes ObjectAdapter read the object straight from the stream without
                // buffering it.
                2 -> titleIcon = ObjectAdapter(ImageAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> dismissable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> showTimesLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> showAgainAfterMinTimeInDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // body must be a list, and each element is read as an unbuffered object through
                // ChatTextStyleAdapter.
                7 -> body = ObjectAdapter(ChatTextStyleAdapter, false).list().fromJson(reader, customScalarAdapters)
                // The three colour fields use ObjectAdapter with true, which buffers each object
                // before the wrapped adapter sees it. BackgroundColorAdapter depends on this
                // because it rewinds the reader.
                8 -> titleColor = ObjectAdapter(TypenameFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                9 -> backgroundColor = ObjectAdapter(BackgroundColorAdapter, true).fromJson(reader, customScalarAdapters)
                10 -> borderColor = ObjectAdapter(TypenameAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // titleIcon, url and showAgainAfterMinTimeInDays may stay null. Every other field is
        // required, and a missing one throws NullPointerException at its !!.
        return Banner(
            id = id!!,
            title = title!!,
            titleIcon = titleIcon,
            url = url,
            dismissable = dismissable!!,
            showTimesLimit = showTimesLimit!!,
            showAgainAfterMinTimeInDays = showAgainAfterMinTimeInDays,
            body = body!!,
            titleColor = titleColor!!,
            backgroundColor = backgroundColor!!,
            borderColor = borderColor!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Banner) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("titleIcon")
        // The nullable layer writes a null titleIcon as JSON null rather than leaving the field
        // out.
        ObjectAdapter(ImageAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.titleIcon)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("dismissable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dismissable)
        writer.name("showTimesLimit")
        IntAdapter.toJson(writer, customScalarAdapters, value.showTimesLimit)
        writer.name("showAgainAfterMinTimeInDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.showAgainAfterMinTimeInDays)
        writer.name("body")
        ObjectAdapter(ChatTextStyleAdapter, false).list().toJson(writer, customScalarAdapters, value.body)
        writer.name("titleColor")
        ObjectAdapter(TypenameFragmentAdapter, true).toJson(writer, customScalarAdapters, value.titleColor)
        writer.name("backgroundColor")
        ObjectAdapter(BackgroundColorAdapter, true).toJson(writer, customScalarAdapters, value.backgroundColor)
        writer.name("borderColor")
        ObjectAdapter(TypenameAdapter, true).toJson(writer, customScalarAdapters, value.borderColor)
    }
}
