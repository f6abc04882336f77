/*
 * Holds whether a smart subscription exists, together with a non-null smart URL.
 */
package app.offers

data class SmartBadge(
    val hasSmartSubscription: Boolean,
    val smartUrl: String
)
