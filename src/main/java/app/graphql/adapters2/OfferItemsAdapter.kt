/*
 * Holds the top-level data of the active offers query: an optional EU tax residency restriction
 * and an optional page of offers. The restriction goes to TypedFragmentAdapter and the page to
 * ConnectionAdapter, and toJson writes both back in the same order.
 */
package app.graphql.adapters2

import app.graphql2.ActiveOffersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OfferItemsAdapter : Adapter<ActiveOffersQuery.Data> {
    val FIELD_NAMES = listOf("euTaxResidencyRestriction", "activeOfferItems")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveOffersQuery.Data {
        var euTaxResidencyRestriction: ActiveOffersQuery.EuTaxResidencyRestriction? = null
        var activeOfferItems: ActiveOffersQuery.ActiveOfferItems? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) picks the buffered object adapter, and nullable() lets a JSON null
                // become null.
                0 -> euTaxResidencyRestriction = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> activeOfferItems = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are optional, so a response carrying neither still gives Data(null, null)
        // rather than an exception.
        return ActiveOffersQuery.Data(euTaxResidencyRestriction, activeOfferItems)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveOffersQuery.Data) {
        writer.name("euTaxResidencyRestriction")
        TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.euTaxResidencyRestriction)
        writer.name("activeOfferItems")
        // A null page is written as JSON null instead of being left out.
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.activeOfferItems)
    }
}
