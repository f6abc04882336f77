/*
 * Reads StoriesQuery.FullScreenCtaLink by taking __typename from the object, rewinding, and
 * letting TitleAndUrlAdapter read the cta fields from that same object. toJson writes __typename
 * and then TitleAndUrlAdapter's keys side by side in one object, so typename and cta share one
 * flat JSON shape.
 */
package app.graphql.adapters2

import app.graphql2.StoriesQuery
import app.graphql.adapters3.TitleAndUrlAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProfileTypenameAdapter : Adapter<StoriesQuery.FullScreenCtaLink> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StoriesQuery.FullScreenCtaLink {
        var typename: String? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // Because of the rewind, this reader must be able to return to the start of the object.
        val cta = TitleAndUrlAdapter.fromJson(reader, customScalarAdapters)

        // A response without __typename makes the !! throw NullPointerException, even though the
        // cta has already been read.
        return StoriesQuery.FullScreenCtaLink(
            typename = typename!!,
            cta = cta,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StoriesQuery.FullScreenCtaLink,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TitleAndUrlAdapter.toJson(writer, customScalarAdapters, value.cta)
    }

    val responseNames = listOf("__typename")
}
