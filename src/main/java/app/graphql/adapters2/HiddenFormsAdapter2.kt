/*
 * Maps a JSON object holding a boolean hidden flag and a formsOfSale array to
 * DraraRixQuery.FormsOfSaleData and back. OfferMetadataAdapter handles each array element inside
 * an ObjectAdapter, which opens and closes the element objects, and the list() wrapper handles the
 * array around them.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery.FormsOfSale as OfferMetadata

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

public object HiddenFormsAdapter2 : Adapter<DraraRixQuery.FormsOfSaleData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DraraRixQuery.FormsOfSaleData {
        var hidden: Boolean? = null
        var formsOfSale: List<OfferMetadata>? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The ObjectAdapter is unbuffered, so each element is read once, straight from the
                // stream. An empty array gives an empty list, not null.
                1 -> formsOfSale = ObjectAdapter(OfferMetadataAdapter, false).list().fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // If either key never appeared, its !! throws NullPointerException, so a response missing
        // hidden or formsOfSale fails the whole parse.
        return DraraRixQuery.FormsOfSaleData(
            formsOfSale = formsOfSale!!,
            hidden = hidden!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DraraRixQuery.FormsOfSaleData,
    ) {
        writer.name("hidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name("formsOfSale")
        ObjectAdapter(OfferMetadataAdapter, false).list().toJson(writer, customScalarAdapters, value.formsOfSale)
    }

    val responseNames = listOf("hidden", "formsOfSale")
}
