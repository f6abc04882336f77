package app.graphql.adapters2

import graphqlapi.Adapter
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ObjectAdapter
import app.graphql2.ListingParametersQuery
import graphqljson.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Indices in RESPONSE_NAMES pick the branches in fromJson, so the list order and the branch
 * numbers must change together.
 */
object ListingParametersAdapter : Adapter<ListingParametersQuery.Data> {
    val RESPONSE_NAMES = listOf("listingParameters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParametersQuery.Data {
        var listingParameters: List<ListingParametersQuery.ListingParameter>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element goes through ParameterAdapter, so one element without __typename
                // fails the whole list.
                0 -> listingParameters = Adapters.list(ObjectAdapter(ParameterAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without listingParameters leaves the variable null and the !! throws
        // NullPointerException. An empty list is accepted.
        return ListingParametersQuery.Data(listingParameters!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingParametersQuery.Data) {
        writer.name("listingParameters")
        Adapters.list(ObjectAdapter(ParameterAdapter, true)).toJson(writer, customScalarAdapters, value.listingParameters)
    }
}
