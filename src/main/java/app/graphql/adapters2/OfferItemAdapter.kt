/*
 * Converts the top-level data of the offer details query, a single required offerItem, and uses
 * OfferDetailsAdapter2 for the nested object.
 */
package app.graphql.adapters2

import app.graphql2.OfferDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferItemAdapter : Adapter<OfferDetailsQuery.Data> {
    val RESPONSE_NAMES = listOf("offerItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDetailsQuery.Data {
        var _offerItem: OfferDetailsQuery.OfferItem? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around OfferDetailsAdapter2, which sees
                // only its fields.
                0 -> _offerItem = OfferDetailsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no offerItem key the !! throws NullPointerException; a JSON null fails too, because
        // the adapter is not nullable.
        return OfferDetailsQuery.Data(
            offerItem = _offerItem!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDetailsQuery.Data) {
        writer.name("offerItem")
        OfferDetailsAdapter2.obj().toJson(writer, customScalarAdapters, value.offerItem)
    }
}
