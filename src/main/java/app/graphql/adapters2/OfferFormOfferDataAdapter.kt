/*
 * Reads and writes the top-level Data of OfferDataQuery, whose single field offerFormOfferData is
 * a required object. OfferAdapter handles that object, wrapped with obj(). No nullable() is
 * applied in either direction, so the field must be present and non-null.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Query
import app.graphql2.OfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferFormOfferDataAdapter : Adapter<OfferDataQuery.Data> {

    val RESPONSE_NAMES = listOf("offerFormOfferData")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferDataQuery.Data {
        // Null here only means the field has not been read yet.
        var offerFormOfferData: OfferDataQuery.OfferFormOfferData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    offerFormOfferData = OfferAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // offerFormOfferData!! throws NullPointerException when the response omits the field.
        return OfferDataQuery.Data(
            offerFormOfferData = offerFormOfferData!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferDataQuery.Data
    ) {
        writer.name("offerFormOfferData")
        // obj() opens and closes the nested object around the fields OfferAdapter writes.
        OfferAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.offerFormOfferData
        )
    }
}
