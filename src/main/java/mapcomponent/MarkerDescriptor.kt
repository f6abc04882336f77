/*
 * Pairs a marker's BitmapDescriptor with its z-index as an immutable value.
 */
package mapcomponent

data class MarkerDescriptor (
        val bitmapDescriptor: BitmapDescriptor,
        val zIndex: Float)
