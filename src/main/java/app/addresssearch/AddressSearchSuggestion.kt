/*
 * One address search suggestion: an identifier, display name and optional description.
 */
package app.addresssearch

data class AddressSearchSuggestion(
    val id: String,
    val name: String,
    val description: String?,
)
