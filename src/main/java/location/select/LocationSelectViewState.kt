/*
 * Location picker state: previous and current location, chosen radius, and offered radius options.
 */
package location.select

import location2.Location2

data class LocationSelectViewState(
    val lastSelectedLocation: Location2? = null,
    val selectedLocation: Location2? = null,
    val selectedRadius: Int? = null,
    val availableRadiuses: List<Int> = emptyList()
)
