/*
 * Holds a location id and description; toString labels it Location.
 */
package app.listing.model

data class Location2(
    val id: String,
    val locationDescription: String
) {
    override fun toString(): String {
        return "Location(id=$id, locationDescription=$locationDescription)"
    }
}
