/*
 * Rectangle given by its southwest and northeast corners.
 */
package mapcomponent

data class LatLngBounds2 (
        val southwest: LatLng2,
        val northeast: LatLng2) {

    override fun toString(): String {
        return "LatLngBounds(southwest=$southwest, northeast=$northeast)"
    }
}
