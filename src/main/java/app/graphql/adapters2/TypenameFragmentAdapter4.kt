/*
 * Converts HomepageAdBannerQuery.HeroBanner, which pairs its __typename with a fragment that
 * AdBannerHeroAdapter reads from the same JSON object. fromJson reads __typename, rewinds, and
 * parses the whole object again as the fragment. toJson writes both into one object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.AdBannerHeroAdapter
import app.graphql2.HomepageAdBannerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter4 : Adapter<HomepageAdBannerQuery.HeroBanner> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): HomepageAdBannerQuery.HeroBanner {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding to the start of the object lets AdBannerHeroAdapter see every field; unlike a
        // type check, the fragment is read for any __typename.
        reader.rewind()
        val hero = AdBannerHeroAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException, but only after the fragment
        // has already been parsed.
        return HomepageAdBannerQuery.HeroBanner(typename!!, hero,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomepageAdBannerQuery.HeroBanner,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object right after __typename, not into a nested
        // object.
        AdBannerHeroAdapter.toJson(writer, customScalarAdapters, value.hero)
    }
}
