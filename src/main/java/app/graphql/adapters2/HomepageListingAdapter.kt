/*
 * Reads and writes the Data of HomepageListingQuery, whose only field, homepageListingItems, is
 * handed to ConnectionAdapter3 wrapped by obj(), which frames the nested object, and by
 * nullable().
 */
package app.graphql.adapters2

import app.graphql2.HomepageListingQuery.Data
import app.graphql2.HomepageListingQuery.HomepageListingItems
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HomepageListingAdapter : Adapter<Data> {
    val fieldNames = listOf("homepageListingItems")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("homepageListingItems")
        ConnectionAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.homepageListingItems)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var homepageListingItems: HomepageListingItems? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // There is no `!!` afterwards: an absent name leaves the variable null, and
                // nullable() turns a JSON null into null, so in both cases Data is built without
                // an items object.
                0 -> homepageListingItems = ConnectionAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(homepageListingItems = homepageListingItems)
    }
}
