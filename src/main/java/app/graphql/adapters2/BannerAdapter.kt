/*
 * Reads and writes StoriesQuery.OnFullScreenImageStory as a JSON object. The object holds two
 * required strings, id and imageUrl, and an optional ctaLink object that ProfileTypenameAdapter
 * decodes. fromJson fills locals in whatever order selectName reports the keys and builds the
 * object once the reader has no more known names. toJson writes the keys in the order listed in
 * responseNames.
 */
package app.graphql.adapters2

import app.graphql2.StoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object BannerAdapter : Adapter<StoriesQuery.OnFullScreenImageStory> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StoriesQuery.OnFullScreenImageStory {
        var id: String? = null
        var imageUrl: String? = null
        var ctaLink: StoriesQuery.FullScreenCtaLink? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null leave ctaLink as null instead of failing, which is
                // why ctaLink alone is passed on below without !!.
                2 -> ctaLink = ProfileTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or imageUrl makes its !! throw NullPointerException; a missing ctaLink
        // simply stays null.
        return StoriesQuery.OnFullScreenImageStory(
            id = id!!,
            imageUrl = imageUrl!!,
            ctaLink = ctaLink
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StoriesQuery.OnFullScreenImageStory
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("ctaLink")
        // A null ctaLink is still written, as an explicit JSON null, so the ctaLink key appears in
        // every output.
        ProfileTypenameAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.ctaLink
        )
    }

    val responseNames = listOf("id", "imageUrl", "ctaLink")
}
