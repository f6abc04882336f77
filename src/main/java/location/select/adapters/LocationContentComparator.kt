/*
 * Compares two last-selected location items by their isSelected flag alone, so the list treats a
 * change only to name or slug as unchanged content.
 */
package location.select.adapters

import location.select.LocationSelectItem

internal object LocationContentComparator :
    (LocationSelectItem.LocationItem.LocationLastSelectedItem, LocationSelectItem.LocationItem.LocationLastSelectedItem) -> Boolean {
    override fun invoke(
        oldItem: LocationSelectItem.LocationItem.LocationLastSelectedItem,
        newItem: LocationSelectItem.LocationItem.LocationLastSelectedItem,
    ): Boolean = oldItem.isSelected == newItem.isSelected
}
