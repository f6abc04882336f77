/*
 * Decodes a story union by first reading only __typename, then rewinding so the fragment adapter
 * for the matching story type can read the same object again. Each of the three fragments is
 * tested against the typename separately. The result keeps the typename and whichever fragment
 * matched, with the others null. toJson writes the typename and then the fields of each non-null
 * fragment into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.StoriesQuery.FullScreenImageStory
import app.graphql2.StoriesQuery.Story
import app.graphql2.StoriesQuery.TextImageStory
import app.graphql2.StoriesQuery.TextStory

object StoryUnionAdapter : Adapter<Story> {
    val FIELD_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Story {
        var fullScreenImageStory: FullScreenImageStory? = null
        var textImageStory: TextImageStory? = null
        var textStory: TextStory? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Other names are passed over in this first pass; their values are read later by
                // the fragment adapter after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // A story without __typename throws IllegalStateException with this message, since no
        // fragment could be chosen.
        check(typename != null) { "__typename was not found" }
        if (possibleTypes("FullScreenImageStory").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // rewind returns to the start of the object, because the first pass has read to its
            // end; this needs a reader that can replay the object, such as a buffered one.
            reader.rewind()
            fullScreenImageStory = BannerAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("TextImageStory").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            textImageStory = BannerAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("TextStory").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            textStory = BannerAdapter3.fromJson(reader, customScalarAdapters)
        }
        // A typename that matches none of the three types still returns, with all three fragments
        // null.
        return Story(__typename = typename, fullScreenImageStory = fullScreenImageStory, textImageStory = textImageStory, textStory = textStory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Story) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are flattened into the object that already holds __typename, with no
        // nested object per fragment.
        value.fullScreenImageStory?.let { BannerAdapter.toJson(writer, customScalarAdapters, it) }
        value.textImageStory?.let { BannerAdapter2.toJson(writer, customScalarAdapters, it) }
        value.textStory?.let { BannerAdapter3.toJson(writer, customScalarAdapters, it) }
    }
}
