/*
 * Projects the address map view state into the data for the selected location. The id and zoom
 * flag are copied as they are. The marker counts as selected once the state is no longer selecting
 * an address. The optional address becomes coordinates plus a display title and subtitle.
 */
package address.map.viewmodel

import app.location.state.AddressMapViewState
import app.location.state.AddressMapViewState.LocationAddressUi
import app.location.state.AddressMapViewState.SelectedLocationData
import java.util.Locale

internal object MapStateMapper : (AddressMapViewState) -> SelectedLocationData {
    override fun invoke(state: AddressMapViewState): SelectedLocationData {
        return SelectedLocationData(
            id = state.selectedAddressId,
            address = state.optionalAddress?.let {
                // With no address the whole address field is null. For example, city Krakow and
                // district Podgorze give "Krakow, Podgorze". A blank district gives just the city,
                // and a blank city falls back to the raw address or "".
                LocationAddressUi(
                    lat = it.coordinates.latitude,
                    lng = it.coordinates.longitude,
                    title = when {
                        // Preferably show City, District
                        (!it.city.isNullOrBlank() &&
                                !it.district.isNullOrBlank()) -> "${it.city}, ${it.district}"
                        // Use city if available
                        !it.city.isNullOrBlank() -> it.city
                        else -> it.address ?: ""
                    },
                    subtitle = it.state?.replaceFirstChar {
                        // Capitalises only the first character in the default locale, so
                        // "mazowieckie" becomes "Mazowieckie"; a null state gives an empty
                        // subtitle.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    } ?: ""
                )
            },
            addressUpdateWithZoom = state.addressUpdateWithZoom,
            markerSelected = state.selectingAddress.not()
        )
    }
}
