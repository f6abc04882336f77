/*
 * Immutable holder of the offer condition and radius choices, both empty by default.
 */
package app.text

import app.offer.OfferCondition2

data class SharedListingParamsViewState(
    val availableOfferConditions: List<OfferCondition2> = emptyList(),
    val availableRadiuses: List<Int> = emptyList()
)
