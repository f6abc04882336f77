/*
 * Reads and writes the data of the category-metadata query, whose only field is a required
 * offerFormMetadata object handled by CategoryAlertsAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.CategoryMetadataQuery.Data
import app.graphql2.CategoryMetadataQuery.OfferFormMetadata

object OfferFormMetadataAdapter : Adapter<Data> {
    val FIELD_NAMES = listOf("offerFormMetadata")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var offerFormMetadata: OfferFormMetadata? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(false) reads the nested object as it streams, without buffering it for
                // rewinding.
                0 -> offerFormMetadata = CategoryAlertsAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> {
                    // If offerFormMetadata never appeared, the !! throws NullPointerException
                    // rather than returning partial data.
                    return Data(offerFormMetadata = offerFormMetadata!!)
                }
            }
        }
    }

    /**
     * Writes the single field; the surrounding object is opened and closed by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("offerFormMetadata")
        CategoryAlertsAdapter.obj(false).toJson(writer, customScalarAdapters, value.offerFormMetadata)
    }
}
