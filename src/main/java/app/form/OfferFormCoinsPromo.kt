/*
 * Carries the granted coins, the next available coins if known, and the collect URL.
 */
package app.form

data class OfferFormCoinsPromo(
    val grantedCoins: Int,
    val nextCoinsAvailable: Int?,
    val collectCoinsUrl: String
)
