/*
 * Holds a found address's coordinates together with the viewport bounds around it.
 */
package app.addresssearch

import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2

data class AddressSearchDetails(public val latLng: LatLng2, public val viewport: LatLngBounds2)
