/*
 * Package-local names for the pickup-point model types; each alias is the same type.
 */
package pickuppoint.model

typealias PickupPoint = pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint

typealias PickupPointList = pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList
