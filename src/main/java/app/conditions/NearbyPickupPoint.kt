/*
 * Links a delivery option id to its distance in meters, held as an Int.
 */
package app.conditions

data class NearbyPickupPoint(val deliveryOptionId: String, val distanceInMeters: Int)
