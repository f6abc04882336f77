/*
 * Converts a generic carousel section between JSON and OnGenericCarousel: a required title, three
 * optional strings and a required list of items. toJson and fromJson only forward to writeSection
 * and readSection, which are public and do the actual work.
 */
package app.graphql.adapters2

import app.graphql2.HomepageCarouselsQuery.ChatFragment
import app.graphql2.HomepageCarouselsQuery.OnGenericCarousel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SectionAdapter : Adapter<OnGenericCarousel> {

    /**
     * These indices drive readSection's when: 0 is title, 1 subtitle, 2 imageUrl, 3 moreUrl and 4
     * items.
     */
    private val fieldNames = listOf("title", "subtitle", "imageUrl", "moreUrl", "items")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnGenericCarousel) {
        writeSection(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGenericCarousel {
        return readSection(reader, customScalarAdapters)
    }

    /**
     * Fields may arrive in any order; the loop stops at the first selectName result outside 0 to
     * 4.
     */
    fun readSection(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGenericCarousel {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var moreUrl: String? = null
        var items: List<ChatFragment>? = null
        fieldNameLoop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> moreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each item so ChatFragmentAdapter can rewind within it; the
                // list and its items are both read as non-null.
                4 -> items = ChatFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@fieldNameLoop
            }
        }
        // A missing title or items throws NullPointerException; optional strings that are absent
        // stay null.
        return OnGenericCarousel(
                title = title!!,
                subtitle = subtitle,
                imageUrl = imageUrl,
                moreUrl = moreUrl,
                items = items!!
        )
    }

    /**
     * All five names are always written, with JSON null for a missing subtitle, imageUrl or
     * moreUrl.
     */
    fun writeSection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnGenericCarousel) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("moreUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.moreUrl)
        writer.name("items")
        ChatFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }

}
