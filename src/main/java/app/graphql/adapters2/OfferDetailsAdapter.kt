/*
 * Converts the delivery options section of the form labels query between JSON and
 * FormLabelsQuery.DeliveryOptionsSection. The section holds an untyped id, a title string and a
 * list of delivery options. fromJson accepts the three keys in any order and builds the section,
 * and toJson writes them as id, title and then deliveryOptions.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery.DeliveryOption as PriceEditForm

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object OfferDetailsAdapter : Adapter<FormLabelsQuery.DeliveryOptionsSection> {
    val RESPONSE_NAMES = listOf("id", "title", "deliveryOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.DeliveryOptionsSection {
        var _id: Any? = null
        var _title: String? = null
        var _deliveryOptions: List<PriceEditForm> ? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // PriceEditFormAdapter parses each list element as a required object. An empty
                // JSON array yields an empty list, while a null element or a null list fails.
                2 -> _deliveryOptions = PriceEditFormAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, so a missing key makes its !! throw NullPointerException.
        return FormLabelsQuery.DeliveryOptionsSection(
            id = _id!!,
            title = _title!!,
            deliveryOptions = _deliveryOptions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.DeliveryOptionsSection) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("deliveryOptions")
        // The same adapter chain as in fromJson is used here, so a written section reads back into
        // an equal structure.
        PriceEditFormAdapter.obj().list().toJson(writer, customScalarAdapters, value.deliveryOptions)
    }
}
