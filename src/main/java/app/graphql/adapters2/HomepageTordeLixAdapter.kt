/*
 * Converts the top-level data of the homepage ad banner query, which is a single required list,
 * between JSON and its Kotlin class.
 */
package app.graphql.adapters2

import app.graphql2.HomepageAdBannerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object HomepageTordeLixAdapter : Adapter<HomepageAdBannerQuery.Data> {
    val responseNames = listOf("homepageTordeLix")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HomepageAdBannerQuery.Data {
        var homepageTordeLix: List<HomepageAdBannerQuery.AdBannerUnion>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) buffers each array element before handing it to AdBannerUnionAdapter.
                // list() turns the JSON array into a List in the same order, and an empty array
                // gives an empty list.
                0 -> homepageTordeLix =
                    AdBannerUnionAdapter.obj(true).list()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The !! throws a NullPointerException if the homepageTordeLix key never appeared, rather
        // than returning data with no list.
        return HomepageAdBannerQuery.Data(
            homepageTordeLix = homepageTordeLix!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomepageAdBannerQuery.Data
    ) {
        writer.name("homepageTordeLix")
        AdBannerUnionAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.homepageTordeLix)
    }
}
