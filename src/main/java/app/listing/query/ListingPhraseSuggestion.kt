/*
 * Holds a phrase string with a redirect flag, compared by value.
 */
package app.listing.query

data class ListingPhraseSuggestion(val phrase: String, val shouldRedirect: Boolean)
