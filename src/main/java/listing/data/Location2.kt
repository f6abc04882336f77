/*
 * Location of a listing entry, reduced to the city name.
 */
package listing.data

data class Location(
    val city: String
)
