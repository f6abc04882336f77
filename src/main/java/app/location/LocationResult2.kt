package app.location

/**
 * A location created on the backend for an address.
 */
data class LocationResult2(
    val id: String,
    val locationDescription: String,
    val sourceDescription: String?,
)
