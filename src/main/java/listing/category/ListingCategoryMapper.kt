/*
 * Converts a GraphQL listing category into the domain Category. Offer-condition and offer-type
 * translation is handed to the injected SearchRequestMapper, and each result is deduplicated into
 * a set.
 */
package listing.category

import app.graphql.adapters3.ListingCategory
import app.search.mapping.SearchRequestMapper
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.categories.domain.model.CategoryParent
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class ListingCategoryMapper(private val filterMapper: SearchRequestMapper) {

    fun toCategory(category: ListingCategory): Category {
        // Each V2 condition contributes its listingOfferConditions value, which is copied into an
        // ArrayList for mapping; duplicates collapse when the mapped result becomes a set.
        val listingConditions = category.offerConditionsV2.map { it.listingOfferConditions }
        // The parent may be null; the Category then still gets a CategoryParent, with both id and
        // name null.
        val parentRef = category.parent

        return Category(
            id = category.id.toString(),
            name = category.name,
            iconUrl = category.iconUrl,
            offerCount = category.offerCount,
            isLeaf = category.isLeaf,
            treeLevel = category.treeLevel,
            parent = CategoryParent(parentRef?.id?.toString(), parentRef?.name),
            supportedOfferConditions = filterMapper.mapParameters(ArrayList(listingConditions)).toSet(),
            supportedOfferTypes = filterMapper.mapOfferTypes(category.offerTypes).toSet(),
            supportedDeliveryFilters = mutableSetOf<DeliveryFilter>().apply {
                // The flag is nullable, so null and false both leave the delivery filter set
                // empty.
                if (category.canShowSmartDeliveryFilter == true) {
                    add(DeliveryFilter.SMART)
                }
            }
        )
    }
}
