package mapper

import app.graphql2.PickupPointDetailsQuery
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointDetails

/** One pickup point of the PickupPointDetails query as the map's details panel shows it. */
class DataMapper {
    fun map(point: PickupPointDetailsQuery.PickupPoint): PickupPointDetails =
        PickupPointDetails(point.id, point.name, point.address, point.description, point.openingTimes)
}
