/*
 * Maps the top-level Data whose one required field, offerFormMetadata, is read and written through
 * PhotoSettingsAdapter under the alias OfferFormMetadataAdapter5. A missing offerFormMetadata
 * throws NullPointerException at the !! in fromJson.
 */
package app.graphql.adapters2

import app.graphql.adapters2.PhotoSettingsAdapter as OfferFormMetadataAdapter5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PhotosMetadataQuery.Data
import app.graphql2.PhotosMetadataQuery.OfferFormMetadata
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object OfferFormMetadataAdapter6 : Adapter<Data> {
    val RESPONSE_NAMES = listOf("offerFormMetadata")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var offerFormMetadata: OfferFormMetadata? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The false flag makes ObjectAdapter open and close the nested object on the
                // stream itself, without buffering it first.
                0 -> offerFormMetadata = ObjectAdapter(OfferFormMetadataAdapter5, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
                offerFormMetadata = offerFormMetadata!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // The explicit beginObject and endObject do on write what ObjectAdapter does on read, so
        // both directions treat offerFormMetadata as one nested JSON object.
        writer.name("offerFormMetadata").beginObject()
        OfferFormMetadataAdapter5.toJson(writer, customScalarAdapters, value.offerFormMetadata)
        writer.endObject()
    }
}
