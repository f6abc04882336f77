/*
 * Converts the root data of ListingParametersQuery, a single listingParameters array, between JSON
 * and its object, and hands each element to ParameterAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ListingParametersQuery
import com.apollographql.apollo3.api.json.JsonReader

object ListingParametersAdapter : Adapter<ListingParametersQuery.Data> {
    val RESPONSE_NAMES = listOf("listingParameters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParametersQuery.Data {
        var listingParameters: List<ListingParametersQuery.ListingParameter>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads the JSON array element by element, and ObjectAdapter with true
                // buffers each element so ParameterAdapter can rewind into it for its fragment
                // reads.
                0 -> listingParameters = ObjectAdapter(ParameterAdapter, true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without listingParameters leaves the local null and !! throws
        // NullPointerException, while an empty array gives an empty list.
        return ListingParametersQuery.Data(listingParameters!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingParametersQuery.Data) {
        writer.name("listingParameters")
        ObjectAdapter(ParameterAdapter, true).list().toJson(writer, customScalarAdapters, value.listingParameters)
    }
}
