/*
 * Pairs a reverse-geocoded address with the zoom flag from its request.
 */
package form.location

import app.location.LocationAddress

data class GeocodeResponse(val address: LocationAddress, val withZoom: Boolean)
