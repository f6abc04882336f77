package app.location

/**
 * A point picked or found for an address.
 */
data class AddressCoordinates(
    val latitude: Double,
    val longitude: Double,
)
