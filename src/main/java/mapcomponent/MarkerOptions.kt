/*
 * Marker settings in which every unset field stays null.
 */
package mapcomponent

data class MarkerOptions (
    val position: LatLng2? = null,
    val zIndex: Float? = null,
    val icon: BitmapDescriptor? = null
) {
    /**
     * Body property, so it is always null and left out of the generated equals and copy, though
     * hashCode and toString include it.
     */
    val title: String? = null

    override fun hashCode(): Int {
        var result = position?.hashCode() ?: 0
        result = result * 31 + (zIndex?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarkerOptions(position=$position, zIndex=$zIndex, title=$title, icon=$icon)"
    }
}
