/*
 * Pairs a Header with a SmartBadge so both travel together as one value.
 */
package app.offers

data class HeaderData(
    val header: Header,
    val smartBadge: SmartBadge
)
