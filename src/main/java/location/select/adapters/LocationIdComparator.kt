/*
 * Treats two last-selected location items as the same list entry whenever their slugs are equal;
 * the location delegate uses it as its identity check.
 */
package location.select.adapters

import location.select.LocationSelectItem

internal object LocationIdComparator :
    (LocationSelectItem.LocationItem.LocationLastSelectedItem, LocationSelectItem.LocationItem.LocationLastSelectedItem) -> Boolean {
    override fun invoke(
        oldItem: LocationSelectItem.LocationItem.LocationLastSelectedItem,
        newItem: LocationSelectItem.LocationItem.LocationLastSelectedItem,
    ): Boolean = oldItem.slug == newItem.slug
}
