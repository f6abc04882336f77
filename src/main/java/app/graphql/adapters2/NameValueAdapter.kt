/*
 * Converts one name/value summary entry of the offer summary query between JSON and
 * OfferSummaryQuery.OnOfferFormSummaryNamedValue1; both fields are non-null strings.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter : Adapter<OfferSummaryQuery.OnOfferFormSummaryNamedValue1> {
    val RESPONSE_NAMES = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryNamedValue1 {
        var _name: String? = null
        var _value: String? = null

        // Keys may arrive in any order: selectName maps name to 0 and value to 1, and it ends the
        // loop with -1 once no keys remain.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required. A missing key makes its !! throw, and StringAdapter rejects a
        // JSON null, so a partial entry fails.
        return OfferSummaryQuery.OnOfferFormSummaryNamedValue1(
            name = _name!!,
            value = _value!!
        )
    }

    /**
     * Writes only the two names and their values; opening and closing the object is up to the
     * wrapping obj adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryNamedValue1) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
