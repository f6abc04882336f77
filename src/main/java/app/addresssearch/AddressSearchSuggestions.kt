/*
 * Wraps a list of address search suggestions as a single value.
 */
package app.addresssearch

data class AddressSearchSuggestions(val suggestions: List<AddressSearchSuggestion>)
