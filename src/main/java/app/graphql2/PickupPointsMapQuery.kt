/*
 * Describes a GraphQL query that fetches pickup points and point clusters for a map area, limited
 * to the given delivery option ids. serializeVariables writes the two variables named in
 * document(). The response list is decoded via adapter() into PickupPointsMap entries, each
 * holding __typename plus one nullable member per inline fragment. The cluster and point branches
 * each get their own coordinates wrapper class, with typealiases supplying the names the adapters
 * use.
 */
package app.graphql2

import app.graphql.adapters.BoundsAdapter
import app.graphql.adapters2.PickupPointsMapAdapter
import app.graphql.selections.PickupPointsMapQuerySelections
import app.schema.MapCoordinatesInput
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey

/**
 * deliveryOptionIds is List<Any?> because the variable is [BinaryId]!, so the list itself is
 * required but its entries may be null.
 */
data class PickupPointsMapQuery(
    val deliveryOptionIds: List<Any?>,
    val mapCoordinates: MapCoordinatesInput
) : Query<PickupPointsMapQuery.Data> {

    override fun rootField() = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(selections = PickupPointsMapQuerySelections.pickupPointsMapQuery).build()
    override fun adapter() = PickupPointsMapAdapter.obj()
    override fun id() = "bfb40b6cbe8fc8b7f29ea9e533335a97e7502453a41ce790cbfe2a0617147365"
    override fun document() =
        "query PickupPointsMap(\$deliveryOptionIds: [BinaryId]!, \$mapCoordinates: MapCoordinatesInput!) { pickupPointsMap(deliveryOptionIds: \$deliveryOptionIds, mapCoordinates: \$mapCoordinates) { __typename ... on PickupPointsMapCluster { coordinates { __typename ...Coordinates } count } ... on PickupPointsMapPoint { coordinates { __typename ...Coordinates } id iconUrl brandKey deliveryOptionId } } }  fragment Coordinates on Coordinates { latitude longitude }"

    override fun name() = "PickupPointsMap"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      writer.name("deliveryOptionIds")
      // The list adapter writes a JSON array and emits null for any null entry, so an empty list
      // goes out as [].
      NullableAnyAdapter.list().toJson(writer, customScalarAdapters, deliveryOptionIds)
      writer.name("mapCoordinates")
      // mapCoordinates is written as a nested JSON object by BoundsAdapter wrapped with obj().
      BoundsAdapter.obj().toJson(writer, customScalarAdapters, mapCoordinates)
    }

    /**
     * A single non-null list that mixes cluster entries and point entries in one sequence.
     */
    data class Data(
        val pickupPointsMap: List<PickupPointsMap>
    ) : Query.Data

    /**
     * The document selects cluster fields only for PickupPointsMapCluster and point fields only
     * for PickupPointsMapPoint, so callers check __typename or null-check both members to tell the
     * entry kinds apart.
     */
    data class PickupPointsMap(
        val __typename: String,
        val onPickupPointsMapCluster: OnPickupPointsMapCluster?,
        val onPickupPointsMapPoint: OnPickupPointsMapPoint?
    )

    /**
     * brandKey is decoded into the PickupPointBrandKey type, while id and iconUrl are plain
     * strings and deliveryOptionId is a BinaryId held as Any.
     */
    data class OnPickupPointsMapPoint(
        val coordinates: Coordinates1,
        val id: String,
        val iconUrl: String,
        val brandKey: PickupPointBrandKey,
        val deliveryOptionId: Any
    )

    /**
     * Has the same shape as Coordinates but is kept as a separate class for the point branch, and
     * both wrap the Coordinates fragment (latitude, longitude) together with its __typename.
     */
    data class Coordinates1(
        val __typename: String,
        val coordinates: app.graphql.adapters3.Coordinates
    )

    /**
     * count is the Int taken from the cluster's count field, and its coordinates use the
     * Coordinates wrapper.
     */
    data class OnPickupPointsMapCluster(
        val coordinates: Coordinates,
        val count: Int
    )

    data class Coordinates(
        val __typename: String,
        val coordinates: app.graphql.adapters3.Coordinates
    )

    // The adapters name the cluster's coordinates wrapper ClusterCoordinates (and TypenameWrapper),
    // the point's PointCoordinates.
    typealias ClusterCoordinates = Coordinates

    typealias TypenameWrapper = Coordinates

    typealias PointCoordinates = Coordinates1
}
