package app.graphql.adapters2

import app.graphql.adapters3.ListingOfferConditionsAdapter
import app.graphql2.ListingItemsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * An available condition is a fragment spread on the same JSON object, so that object is read twice.
 */
object AvailableConditionAdapter : Adapter<ListingItemsQuery.AvailableCondition> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemsQuery.AvailableCondition {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This first pass only captures __typename, which the result requires.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        // After the rewind, ListingOfferConditionsAdapter reads the whole object from its first field.
        val listingOfferConditions = ListingOfferConditionsAdapter.fromJson(reader, customScalarAdapters)

        return ListingItemsQuery.AvailableCondition(typename!!, listingOfferConditions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemsQuery.AvailableCondition) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written flat into the current object, after __typename.
        ListingOfferConditionsAdapter.toJson(writer, customScalarAdapters, value.listingOfferConditions)
    }
}
