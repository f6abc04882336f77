/*
 * Converts the description fragment OnOfferFormSummaryDescription, which holds one required
 * string, to and from JSON. fromJson and toJson forward to readDescription and writeDescription.
 * Both work inside an object the caller has already opened, and neither adds braces, so the field
 * sits at the same level as its siblings.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryDescription
import com.apollographql.apollo3.api.json.JsonReader

object DescriptionAdapter: Adapter<OnOfferFormSummaryDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryDescription {
        return readDescription(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryDescription) {
        writeDescription(writer, customScalarAdapters, value)
    }

    val fieldNames = listOf("description")

    fun readDescription(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryDescription {
        var description: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a description field makes the !! throw NullPointerException rather
        // than return a fragment.
        return OnOfferFormSummaryDescription(description!!)
    }

    fun writeDescription(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryDescription) {
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
