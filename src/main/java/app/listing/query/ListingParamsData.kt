package app.listing.query

import app.filters.listing.BasicFilters
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

/**
 * Data class representing the listing params data (e.g. filters, sorting method, search phrase etc.).
 */
data class ListingParamsData(
    val basicFilters: BasicFilters?,
    val sortingMethod: SortingMethod?,
    val phrase: String?
)
