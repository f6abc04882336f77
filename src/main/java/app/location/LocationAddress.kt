/*
 * Holds a resolved address: coordinates and country code are required, and every other part may be
 * null.
 */
package app.location

data class LocationAddress(
    val coordinates: AddressCoordinates,
    val city: String?,
    val country: String?,
    val countryCode: String,
    val county: String?,
    val state: String?,
    val address: String?,
    val district: String?,
    val zipCode: String?
)
