/*
 * Compares two whole-Poland items by their isSelected flag only, so a change in selection is what
 * triggers a rebind of that card.
 */
package location.select.adapters

import location.select.LocationSelectItem

internal object SelectionContentComparator :
    (LocationSelectItem.LocationItem.LocationWholePolandItem, LocationSelectItem.LocationItem.LocationWholePolandItem) -> Boolean {
    override fun invoke(
        oldItem: LocationSelectItem.LocationItem.LocationWholePolandItem,
        newItem: LocationSelectItem.LocationItem.LocationWholePolandItem,
    ): Boolean = oldItem.isSelected == newItem.isSelected
}
