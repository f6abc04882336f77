/*
 * Reads and writes the top-level data of HomepageCarouselsQuery, which holds just the
 * homepageCarousels list. Each element goes through GenericCarouselAdapter wrapped by obj(true).
 * That wrapper opens and closes the element's object and buffers it, so the element adapter can
 * rewind.
 */
package app.graphql.adapters2

import app.graphql2.HomepageCarouselsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object HomepageCarouselsAdapter : Adapter<HomepageCarouselsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageCarouselsQuery.Data {
        var homepageCarousels: List<HomepageCarouselsQuery.HomepageCarousel>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() expects a JSON array of non-null objects. A missing key leaves the local
                // null, so the !! below throws.
                0 -> homepageCarousels = GenericCarouselAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return HomepageCarouselsQuery.Data(
            homepageCarousels = homepageCarousels!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageCarouselsQuery.Data) {
        writer.name("homepageCarousels")
        GenericCarouselAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.homepageCarousels)
    }

    val RESPONSE_NAMES: List<String> = listOf("homepageCarousels")
}
