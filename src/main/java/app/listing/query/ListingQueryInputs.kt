package app.listing.query

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.schema.PointInput
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

/**
 * Inputs for listing query
 */
data class ListingQueryInputs(
    val afterCursor: String?,
    val phrase: String?,
    val location: PointInput?,
    val sortingMethod: SortingMethod,
    val basicFilters: BasicFilters?,
    val parameters: ParametersInput?,
    val url: String?
)
