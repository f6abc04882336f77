/*
 * Describes a GraphQL query for the pickup points near one location. locationId is required and is
 * always written as the only variable. Each result carries its __typename and the fields from an
 * inline fragment on NearbyPickupPoint. The response is parsed into Data by
 * NearbyPickupPointsAdapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Optional
import app.graphql.adapters2.NearbyPickupPointsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType
import app.graphql.selections.NearbyPickupPointsSelections

data class NearbyPickupPointsQuery(
    val locationId: Any,
) : Query<NearbyPickupPointsQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = QueryType.type,
        ).selections(selections = NearbyPickupPointsSelections.nearbyPickupPointsSelections)
            .build()

    override fun adapter(): Adapter<Data> = ObjectAdapter(NearbyPickupPointsAdapter, false)

    /**
     * The document declares locationId as BinaryId!, so unlike optional variables it is written
     * with no presence check.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("locationId")
        // AnyAdapter writes whatever value locationId holds as JSON, so the caller must pass
        // something that adapter can encode.
        AnyAdapter.toJson(writer, customScalarAdapters, locationId)
    }

    data class Data(
        val nearbyPickupPoints: List<NearbyPickupPoint>,
    ) : Query.Data

    /**
     * The fragment fields are modelled as a non-null nested object. Every list item is expected to
     * match the NearbyPickupPoint fragment.
     */
    data class NearbyPickupPoint(
        val `__typename`: String,
        val onNearbyPickupPoint: OnNearbyPickupPoint,
    )

    /**
     * deliveryOptionId holds a BinaryId scalar, untyped as Any.
     */
    data class OnNearbyPickupPoint(
        val deliveryOptionId: Any,
        val distance: Int,
    )

    override fun id(): String = "191ba933a4d18aea435fca6ad247c261f175a932d5a53342c054cf0baf1f47fd"
    override fun document(): String = "query NearbyPickupPoints(${'$'}locationId: BinaryId!) { nearbyPickupPoints(locationId: ${'$'}locationId) { __typename ... on NearbyPickupPoint { deliveryOptionId distance } } }"
    override fun name(): String = "NearbyPickupPoints"
}
