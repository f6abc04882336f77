/*
 * Converts categories both ways between the navigation form, CategoryNavigationArg, and the domain
 * form, Category. toCategory turns raw strings into enum constants with valueOf, and turns
 * condition entries into OfferCondition2, collecting each group into a set. toNavigationArg writes
 * enum names and condition ids back out. Because enum names are used in both directions, a
 * Category survives a round trip as long as its sets hold nothing that valueOf rejects.
 */
package categories2

import app.offer.OfferCondition2
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.categories.domain.model.CategoryParent
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

public object CategoryMapper {
    public fun toCategory(categoryArg: CategoryNavigationArg): Category {
        val id: String = categoryArg.id
        val name: String = categoryArg.name
        val iconUrl: String? = categoryArg.iconUrl
        // A parent object is always built here, even when parentId and parentName are both null.
        // So a Category from this method never has a null parent.
        val parent: CategoryParent = CategoryParent(categoryArg.parentId, categoryArg.parentName)
        val conditions: MutableList<OfferCondition2> = ArrayList()
        // Each entry's condition becomes the OfferCondition2 id, which toNavigationArg writes back
        // as condition.
        for (element in categoryArg.supportedOfferConditionsRawValues) {
            conditions.add(OfferCondition2(element.condition, element.title))
        }
        // Turning the list into a set drops duplicates under OfferCondition2 equality and keeps
        // the first occurrence's order.
        val conditionSet: MutableSet<OfferCondition2> = conditions.toMutableSet()
        val offerTypes: MutableList<OfferType> = ArrayList()
        for (element2 in categoryArg.supportedOfferTypesRawValues) {
            // valueOf needs the exact constant name. A single unknown raw value throws
            // IllegalArgumentException, and the whole conversion fails.
            offerTypes.add(OfferType.valueOf(element2))
        }
        val offerTypeSet: MutableSet<OfferType> = offerTypes.toMutableSet()
        val deliveryFilters: MutableList<DeliveryFilter> = ArrayList()
        for (element3 in categoryArg.supportedDeliveryFiltersRawValues) {
            // The same rule applies here: a raw value that is not a DeliveryFilter constant name
            // aborts the conversion.
            deliveryFilters.add(DeliveryFilter.valueOf(element3))
        }
        val deliveryFilterSet: MutableSet<DeliveryFilter> = deliveryFilters.toMutableSet()
        return Category(id, name, iconUrl, categoryArg.offerCount, categoryArg.isLeaf, categoryArg.treeLevel, parent, conditionSet, offerTypeSet, deliveryFilterSet)
    }

    /**
     * The navigation form of a category (the categories screen's result): its supported conditions, offer types and
     * delivery filters as raw values, the parent's id and name.
     */
    public fun toNavigationArg(category: Category): CategoryNavigationArg = CategoryNavigationArg(
        category.id, category.name, category.iconUrl, category.offerCount, category.isLeaf, category.treeLevel,
        category.parent?.id, category.parent?.name,
        category.supportedOfferConditions.map { CategoryNavigationArg.OfferCondition(title = it.title, condition = it.id) },
        category.supportedOfferTypes.map { it.name }, category.supportedDeliveryFilters.map { it.name },
    )
}
