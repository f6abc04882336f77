/*
 * Reads and writes the Data of NameDescriptionMetadataQuery, whose single required field
 * offerFormMetadata goes to OfferFormFieldsAdapter framed by obj(), which opens and closes the
 * nested object around it.
 */
package app.graphql.adapters2

import app.graphql2.NameDescriptionMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferFormMetadataAdapter4 : Adapter<NameDescriptionMetadataQuery.Data> {
    val fieldNames = listOf("offerFormMetadata")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameDescriptionMetadataQuery.Data) {
        writer.name("offerFormMetadata")
        OfferFormFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.offerFormMetadata)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameDescriptionMetadataQuery.Data {
        var offerFormMetadata: NameDescriptionMetadataQuery.OfferFormMetadata? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // There is no nullable() wrapper here, and the `!!` below throws when the name
                // never appears, so a response lacking offerFormMetadata cannot produce a Data.
                0 -> offerFormMetadata = OfferFormFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NameDescriptionMetadataQuery.Data(
            offerFormMetadata = offerFormMetadata!!
        )
    }
}
