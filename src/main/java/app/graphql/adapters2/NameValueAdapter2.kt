/*
 * Maps OnOfferFormSummaryNamedValue3, a pair of required name and value strings, to and from JSON.
 * read builds the object from the fields of an already opened JSON object, and write emits them
 * back in the same order. Only read also has an Adapter-style fromJson alias.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue3
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter2 {
    private val FIELD_NAMES = listOf("name", "value")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryNamedValue3 {
        var name: String? = null
        var value: String? = null

        // Keys may come in either order, so {"value":"3","name":"Count"} gives name Count and
        // value 3. If either key is absent when selectName runs out of names, its !! throws.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return OnOfferFormSummaryNamedValue3(
                    name = name!!,
                    value = value!!
                )
            }
        }
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnOfferFormSummaryNamedValue3
    ) {
        // No object is opened here, so the two pairs land in whatever object the caller has open.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryNamedValue3 = read(reader, customScalarAdapters)
}
