/*
 * Holds the listing's basic filter selections, each defaulting to unset or empty, with DEFAULT as
 * the all-empty instance; filterOfferConditions narrows the selected offer conditions to those a
 * given category supports, matching by offerId.
 */
package app.filters.listing

import offer.OfferCondition
import location.Location
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType

data class BasicFilters(
    val category: Category? = null,
    val location: Location? = null,
    val searchRadius: Int? = null,
    val priceRange: PriceRange = PriceRange(),
    val priceRangeValidation: PriceRangeValidation = PriceRangeValidation.DEFAULT,
    val offerConditions: Set<OfferCondition> = emptySet(),
    val offerTypes: Set<OfferType> = emptySet(),
    val deliveryFilters: Set<DeliveryFilter> = emptySet()
) {

    /**
     * Limits are kept as the raw field text; an empty string means no limit was entered.
     */
    data class PriceRange(
        val fromValue: String = "",
        val toValue: String = ""
    )

    /**
     * Defaults treat both inputs as valid with no error type.
     */
    data class PriceRangeValidation(
        val isFromInputValid: Boolean = true,
        val isToInputValid: Boolean = true,
        val inputErrorType: RangeNumericErrorType? = null
    ) {
        companion object {
            val DEFAULT = PriceRangeValidation()
        }
    }

    /**
     * Gets [Set] of offer conditions available for given category and present in local [offerConditions] set.
     *
     * @return [Set]
     */
    fun filterOfferConditions(category: Category?): Set<OfferCondition> {
        val currentFiltersSet = offerConditions.map { it.offerId }.toSet()
        // A null category, or one without supported conditions, gives an empty set, so the result
        // is empty.
        val conditionsForCategory = category?.supportedOfferConditions?.map { it.offerId }?.toSet().orEmpty()
        val supportedOffers = currentFiltersSet intersect conditionsForCategory

        // Returns the category's own condition objects rather than the selected ones; e.g.
        // selected ids {a, b} and supported {b, c} give the category's b.
        return category?.supportedOfferConditions.orEmpty().filter {
            it.offerId in supportedOffers
        }.toSet()
    }

    companion object {
        val DEFAULT = BasicFilters()

        infix fun <T> Set<T>.intersect(that: Set<T>): Set<T> = this.toList().filter { that.contains(it) }.toSet()
    }
}
