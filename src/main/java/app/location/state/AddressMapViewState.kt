/*
 * Immutable state for an address-picking map screen: an optional address, an optional error, and
 * flags for selection, zoom-driven updates and each separate progress phase.
 */
package app.location.state

import app.core.error.AppError
import app.location.LocationAddress
import java.util.UUID

data class AddressMapViewState(
	val selectedAddressId: UUID = UUID.randomUUID(),
	val toolbarTitle: String? = null,
	val optionalAddress: LocationAddress? = null,
	val selectingAddress: Boolean = false,
	val addressUpdateWithZoom: Boolean = false,
	val createLocationProgress: Boolean = false,
	val geocodeInProgress: Boolean = false,
	val firstLocationFetchProgress: Boolean = false,
	val error: AppError? = null
) {

	data class LocationAddressUi(
		val lat: Double,
		val lng: Double,
		val title: String,
		val subtitle: String
	)

	data class SelectedLocationData(
		val id: UUID,
		val address: LocationAddressUi?,
		val addressUpdateWithZoom: Boolean,
		val markerSelected: Boolean
	)

}
