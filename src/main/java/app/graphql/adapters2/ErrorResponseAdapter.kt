/*
 * Converts the parameters summary's error object to OnOfferFormSummaryError5 and back. read and
 * write are plain aliases of fromJson and toJson.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The parameters summary's error branch: one required error text.
 */
object ErrorResponseAdapter : Adapter<OnOfferFormSummaryError5> {
    val RESPONSE_NAMES = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError5 {
        var error: String? = null
        // The loop runs while selectName matches the one known name and stops once the object has
        // no further known field. A repeated error key keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            error = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // An object lacking error throws here on the !!.
        return OnOfferFormSummaryError5(error = error!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError5) {
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }

    /**
     * Delegates unchanged, so it keeps the same required-field rule as fromJson.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError5 = fromJson(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError5) = toJson(writer, customScalarAdapters, value)
}
