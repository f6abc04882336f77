/*
 * Describes a place by slug, display name, county and state.
 */
package location2

data class Location(
    val slug: String,
    val name: String,
    val county: String,
    val state: String,
)
