package pl.ixdavia.android.lokalnie.pickuppoint.model

/**
 * The details of one pickup point shown under the map when it is selected.
 */
data class PickupPointDetails(
    val id: String,
    val name: String,
    val address: String,
    val description: String?,
    val openingHours: String?,
)
