/*
 * Reads and writes the top-level data of the price summary query, which holds one required
 * offerFormPriceSummary object handled by PriceSummaryAdapter.
 */
package app.graphql.adapters2

import app.graphql2.PriceSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferFormPriceSummaryAdapter : Adapter<PriceSummaryQuery.Data> {
    val RESPONSE_NAMES = listOf("offerFormPriceSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceSummaryQuery.Data {
        var _offerFormPriceSummary : PriceSummaryQuery.OfferFormPriceSummary? = null

        // Unknown keys are skipped, and the loop exits when selectName returns -1 at the end of
        // the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _offerFormPriceSummary = PriceSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing offerFormPriceSummary makes the !! throw. Because obj() is not nullable, a
        // JSON null also fails.
        return PriceSummaryQuery.Data(
            offerFormPriceSummary = _offerFormPriceSummary!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceSummaryQuery.Data) {
        writer.name("offerFormPriceSummary")
        // Uses the same adapter chain as fromJson, so the written form reads back the same way.
        PriceSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.offerFormPriceSummary)
    }
}
