/*
 * Converts the delivery options summary's named value to OnOfferFormSummaryNamedValue5 and back.
 * It carries a name string and a value string, and both are required.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The delivery options summary's named value: name and value, both required.
 */
object NameValueAdapter3 : Adapter<OnOfferFormSummaryNamedValue5> {
    val RESPONSE_NAMES = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryNamedValue5 {
        var name: String? = null
        // Here value is the local for the JSON field. In toJson the same word names the whole
        // object, so there value.value is this field.
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing name or value throws via !!, while extra unknown keys do not.
        return OnOfferFormSummaryNamedValue5(name = name!!, value = value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryNamedValue5) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
