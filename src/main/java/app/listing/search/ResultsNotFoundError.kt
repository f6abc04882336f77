/*
 * Error that carries the phrase that gave no results and an optional ListingPhraseSuggestion.
 */
package app.listing.search

import app.core.error.AppError
import app.listing.query.ListingPhraseSuggestion

data class ResultsNotFoundError(
    val currentPhrase: String?,
    val listingPhraseSuggestion: ListingPhraseSuggestion?,
) : AppError.UnknownError.ServerError()
