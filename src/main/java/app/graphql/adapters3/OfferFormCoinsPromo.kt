/*
 * Holds granted coins, an optional next coin amount, and a collection URL.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class OfferFormCoinsPromo(
    val grantedCoins: Int,
    val nextCoinsAvailable: Int?,
    val collectCoinsUrl: String
): Fragment.Data
