package pickuppoint.map

/** What the delivery-options loader gives: the points and clusters inside the bounds. */
typealias MapBounds = pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList

/** What the pickup-point loader gives: one point's details. */
typealias MapPickupPoint = pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointDetails
