/*
 * Reads pickup points over GraphQL through the held Apollo client and turns the responses into
 * domain models. The map query takes delivery option ids and the map bounds, recast as north-west
 * and south-east corners. Each returned entry is sorted into a single point or a counted cluster.
 * The details query fetches one point by id.
 */
package pickuppoint

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointCluster
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointDetails
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList
import mapper.DataMapper
import pickuppoint.data.PickupPointRepository
import app.graphql2.PickupPointDetailsQuery
import app.graphql2.PickupPointsMapQuery
import app.schema.MapCoordinatesInput
import app.schema.PointInput
import apollo3.unwrap
import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2

class PickupPointsMapRepositoryImpl(
    private val apolloClientHolder: ApolloClientHolder,
    private val dataMapper: DataMapper,
) : PickupPointRepository {

    /**
     * Example: southwest (52.0, 20.0) and northeast (52.5, 21.0) give nwPoint (52.5, 20.0) and
     * sePoint (52.0, 21.0). The delivery option ids go to the query unchanged.
     */
    override suspend fun getPickupsPoints(deliveryOptionIds: List<String>, bounds: LatLngBounds2): PickupPointList {

        // create request
        // The north-west corner is the north edge with the west edge, the south-east one the south edge with the east edge.
        val coordinatesRequest = MapCoordinatesInput(
            nwPoint = PointInput(
                bounds.northeast.latitude,
                bounds.southwest.longitude
            ),
            sePoint = PointInput(
                bounds.southwest.latitude,
                bounds.northeast.longitude
            )
        )

        // call api
        val apolloCall = apolloClientHolder.apolloClient.query(PickupPointsMapQuery(deliveryOptionIds, coordinatesRequest))
        // Suspends until the query completes, and unwrap then yields the data read below.
        val data = apolloCall.execute().unwrap()

        // map response
         var result = PickupPointList(emptyList(), emptyList())
        // Entries keep response order. An entry that is neither a point nor a cluster is dropped,
        // and an empty response returns two empty lists.
        data.pickupPointsMap.forEach { pickupPoint ->
            if (pickupPoint.onPickupPointsMapPoint != null) {
                pickupPoint.onPickupPointsMapPoint!!.let { point ->

                    val location = point.coordinates.coordinates

                    // The delivery option id is converted with toString, whatever type the query
                    // returns for it.
                    val p = PickupPoint(
                        id = point.id,
                        location = LatLng2(location.latitude, location.longitude),
                        icon = point.iconUrl,
                        deliveryOptionId = point.deliveryOptionId.toString()
                    )

                    result = result.copy(points = result.points + p)

                }

            } else if (pickupPoint.onPickupPointsMapCluster != null) {
                pickupPoint.onPickupPointsMapCluster!!.let { cluster ->

                    val pc = PickupPointCluster(
                        position = LatLng2(
                            cluster.coordinates.coordinates.latitude,
                            cluster.coordinates.coordinates.longitude
                        ),
                        number = cluster.count
                    )

                    // Each append builds a new list and a new PickupPointList copy, so result is
                    // replaced rather than changed in place.
                    result = result.copy(clusters = result.clusters + pc)

                }
            }
        }

        return result

    }

    /**
     * Mapping the details is left entirely to the injected DataMapper.
     */
    override suspend fun getPickupPointDetails(id: String): PickupPointDetails {

        // call api
        val apolloCall = apolloClientHolder.apolloClient.query(PickupPointDetailsQuery(id))
        val data = apolloCall.execute().unwrap()

        // map response
        return dataMapper.map(data.pickupPoint)

    }
}
