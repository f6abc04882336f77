package app.graphql.adapters2

import graphqlapi.Adapter
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ObjectAdapter
import app.graphql2.StoriesQuery.TextCtaLink
import app.graphql2.StoriesQuery.TextStory
import graphqljson.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object BannerAdapter3 : Adapter<TextStory> {
    /**
     * Indices here pick the when branches in readBanner, so the order must stay id, text, ctaLink.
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
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // ctaLink may be absent or JSON null. Both leave it null, which TextStory accepts.
                2 -> ctaLink = Adapters.nullable(ObjectAdapter(TypenameWithDataAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and text are required. If either is missing, its !! throws NullPointerException.
        return TextStory(id!!, text!!, ctaLink)
    }

    fun writeBanner(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextStory) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("ctaLink")
        // The ctaLink key is always written, with JSON null when the value is null, so the output
        // always has all three keys.
        Adapters.nullable(ObjectAdapter(TypenameWithDataAdapter, true)).toJson(writer, customScalarAdapters, value.ctaLink)
    }
}
