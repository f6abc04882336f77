/*
 * Parses the top-level StoriesQuery.Data, whose stories key is an array passed element by element
 * to StoryUnionAdapter, and writes it back through the same adapter chain.
 */
package app.graphql.adapters2

import app.graphql2.StoriesQuery
import app.graphql2.StoriesQuery.Story
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

public object StoriesAdapter : Adapter<StoriesQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StoriesQuery.Data {
        var stories: List<Story>? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                // ObjectAdapter buffers each story object, so StoryUnionAdapter can read it more
                // than once. An empty array yields an empty list, while a missing key makes the !!
                // below throw.
                0 -> stories = ObjectAdapter(StoryUnionAdapter, true).list().fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        return StoriesQuery.Data(
            stories = stories!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StoriesQuery.Data,
    ) {
        writer.name("stories")
        ObjectAdapter(StoryUnionAdapter, true).list().toJson(writer, customScalarAdapters, value.stories)
    }

    val responseNames = listOf("stories")
}
