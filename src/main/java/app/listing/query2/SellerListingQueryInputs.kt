/*
 * Groups the seller listing query inputs: the seller login, the sort order and an optional cursor.
 */
package app.listing.query2

import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

data class SellerListingQueryInputs(
    val sellerLogin: String,
    val sortingMethod: SortingMethod,
    val afterCursor: String?,
)
