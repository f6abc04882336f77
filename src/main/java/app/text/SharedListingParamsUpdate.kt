/*
 * A state update that ignores the current view state and returns a new one holding only the offer
 * conditions and radiuses given at construction.
 */
package app.text

import app.offer.OfferCondition2

class SharedListingParamsUpdate(
    private val availableOfferConditions: List<OfferCondition2>,
    private val availableRadiuses: List<Int>
) : (SharedListingParamsViewState) -> SharedListingParamsViewState {

    /**
     * Any earlier field values are replaced, not merged.
     */
    override fun invoke(currentViewState: SharedListingParamsViewState): SharedListingParamsViewState =
        SharedListingParamsViewState(
            availableOfferConditions = availableOfferConditions,
            availableRadiuses = availableRadiuses
        )
}
