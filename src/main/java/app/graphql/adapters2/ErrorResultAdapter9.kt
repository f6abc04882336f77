/*
 * Reads and writes an offer summary error fragment that holds one required string field, error.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorResultAdapter9 : Adapter<OfferSummaryQuery.OnOfferFormSummaryError1> {
    val responseNames = listOf("error")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryError1) {
        with(writer) {
            name("error"); StringAdapter.toJson(writer, customScalarAdapters, value.error)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryError1 {
        var error: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If error never appears in the object, the !! throws NullPointerException instead of
        // building a model without a message.
        return OfferSummaryQuery.OnOfferFormSummaryError1(
            error!!
        )
    }
}
