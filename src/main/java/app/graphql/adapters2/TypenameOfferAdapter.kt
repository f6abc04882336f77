/*
 * Reads and writes FormLabelsQuery's Badge: the loop takes __typename, the reader rewinds, and
 * BannerAdapter parses the same object into the badge property. toJson writes __typename and then
 * BannerAdapter's fields flat alongside it.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.BannerAdapter
import app.graphql2.FormLabelsQuery.Badge

object TypenameOfferAdapter : Adapter<Badge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // badge holds the fragment's reading of this same object, not a nested JSON field called
        // badge.
        val badge = BannerAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw NullPointerException after the fragment has
        // been read.
        return Badge(
            __typename = typename!!,
            badge = badge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Badge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BannerAdapter.toJson(writer, customScalarAdapters, value.badge)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )
}
