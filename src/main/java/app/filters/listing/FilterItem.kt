/*
 * Models each row of the filters list as a ListItem variant: action rows without data, category
 * and location rows, a price range row, and groups of selectable options. Each option carries its
 * own isSelected flag, so a group row holds the whole choice state for that filter.
 */
package app.filters.listing

import app.filters.data.Decimals
import app.list.ListItem
import app.offer.OfferCondition
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType
import java.math.BigDecimal

sealed class FilterItem: ListItem {

    object ClearAllItem : FilterItem()

    object ApplyItem : FilterItem()

    object ResetItem: FilterItem()

    data class RadiusGroupItem(
        val radiuses: List<RadiusItem> = emptyList(),
    ) : FilterItem() {

        /**
         * RadiusItem is nested but still extends FilterItem, so it can appear as a list row on its
         * own.
         */
        data class RadiusItem(
            val radius: Int,
            val isSelected: Boolean,
        ) : FilterItem()
    }

    /**
     * Every field has a default, so CategoryItem() has a null id and title and is not selected.
     */
    data class CategoryItem(
        val id: String? = null,
        val title: String? = null,
        val isSelected: Boolean = false,
    ) : FilterItem()

    data class LocationItem(
        val slug: String? = null,
        val title: String? = null,
        val isSelected: Boolean = false,
    ) : FilterItem()

    /**
     * Both bounds are kept as the raw input strings, and each side has its own validity flag, so
     * one side can be flagged while the other is valid. minValue and maxValue default to the
     * Decimals limits.
     */
    data class PriceRangeItem(
        val currentFromValue: String,
        val currentToValue: String,
        val isFromInputValid: Boolean,
        val isToInputValid: Boolean,
        val inputErrorType: RangeNumericErrorType?,
        val setFocus: Boolean,
        val minValue: BigDecimal = Decimals.MIN_VALUE,
        val maxValue: BigDecimal = Decimals.MAX_VALUE,
    ) : FilterItem()

    data class OfferTypeGroupItem(
        val items: List<OfferTypeItem>,
    ) : FilterItem()

    data class OfferTypeItem(
        val offerType: OfferType,
        val isSelected: Boolean,
    ) : FilterItem()

    data class OfferConditionGroupItem(
        val items: List<OfferConditionItem>,
    ) : FilterItem()

    data class OfferConditionItem(
        val offerCondition: OfferCondition,
        val isSelected: Boolean,
    ) : FilterItem()

    data class DeliveryFilterGroupItem(
        val items: List<DeliveryFilterItem>,
    ) : FilterItem() {

        /**
         * DeliveryFilterItem implements ListItem directly, not FilterItem, so a when over
         * FilterItem does not cover it.
         */
        data class DeliveryFilterItem(
            val deliveryFilter: DeliveryFilter,
            val isSelected: Boolean,
        ) : ListItem
    }
}
