/*
 * Models the rows of the location picker list: a no-location row and two kinds of selectable
 * LocationItem row. Both LocationItem kinds carry an isSelected flag.
 */
package location.select

import app.list.ListItem

internal sealed class LocationSelectItem : ListItem {

    object NoLocationItem : LocationSelectItem()

    sealed class LocationItem : LocationSelectItem() {

        data class LocationWholePolandItem(val isSelected: Boolean = false): LocationItem()

        /**
         * selectLocation turns these fields back into a Location in the same order: slug, name,
         * county, state.
         */
        data class LocationLastSelectedItem(
            val slug: String,
            val name: String,
            val county: String,
            val state: String,
            val isSelected: Boolean
        ): LocationItem()
    }
}
