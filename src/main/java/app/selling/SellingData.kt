/*
 * Immutable selling state holding an authorization flag, the item list and optional smart data.
 */
package app.selling

import selling.items.SellingItem

data class SellingData(
    val isAuthorized: Boolean,
    val sellingItems: List<SellingItem>,
    val smartData: SmartData?
)
