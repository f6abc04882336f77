/*
 * Converts a TextStory of StoriesQuery to and from JSON, with fromJson and toJson only forwarding
 * to readBanner and writeBanner, which do the field work. readBanner collects id, text and ctaLink
 * in whatever key order they arrive, from an object the reader is already inside. writeBanner
 * emits the same three keys in a fixed order and leaves opening and closing the object to its
 * caller.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.StoriesQuery.TextCtaLink
import app.graphql2.StoriesQuery.TextStory
import com.apollographql.apollo3.api.json.JsonReader

object BannerAdapter3 : Adapter<TextStory> {
    /**
     * selectName returns a key's index in this list, so when branches 0, 1 and 2 must stay in step
     * with the order id, text, ctaLink.
     */
    val RESPONSE_NAMES = listOf("id", "text", "ctaLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextStory {
        return readBanner(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextStory) {
        writeBanner(writer, customScalarAdapters, value)
    }

    fun readBanner(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextStory {
        var id: String? = null
        var text: String? = null
        var ctaLink: TextCtaLink? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null ctaLink into a null TextCtaLink, while a present
                // object is buffered by ObjectAdapter before TypenameWithDataAdapter reads it.
                2 -> ctaLink = ObjectAdapter(TypenameWithDataAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and text are required, so a missing key leaves its local null and !! throws
        // NullPointerException, while a missing ctaLink simply stays null.
        return TextStory(id!!, text!!, ctaLink)
    }

    fun writeBanner(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextStory) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("ctaLink")
        ObjectAdapter(TypenameWithDataAdapter, true).nullable().toJson(writer, customScalarAdapters, value.ctaLink)
    }
}
