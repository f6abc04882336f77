/*
 * Reads and writes a card banner from the homepage ad banner query, pairing the object's
 * __typename with a fragment read by InfoBoxAdapter. parseTypename makes two passes over the same
 * object: first it picks out __typename, then it rewinds and lets InfoBoxAdapter read everything.
 * The reader passed in must therefore support rewinding. writeTypename emits __typename followed
 * by the fragment's fields.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.adapters3.InfoBoxAdapter
import app.graphql2.HomepageAdBannerQuery.CardBanner
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter6 {
    val RESPONSE_NAMES = listOf("__typename")

    fun parseTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): CardBanner {
        var typename: String? = null
        // Stops at the first selectName result other than 0. A missing __typename leaves typename
        // null, and the !! below throws.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // the fragment adapter reads the same object again from the start
        reader.rewind()
        val fragment = InfoBoxAdapter.fromJson(reader, customScalarAdapters)
        return CardBanner(
                typename!!,
                fragment
        )
    }

    fun writeTypename(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CardBanner) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object right after __typename, not into a nested
        // object.
        InfoBoxAdapter.toJson(writer, customScalarAdapters, value.card)
    }
}
