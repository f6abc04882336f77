/*
 * Row types for the categories list, all ListItems: a parent row, a category row, a pop-back row
 * and an all-categories row with an optional total offer count.
 */
package app.categories3

import app.list.ListItem
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

sealed class CategoriesEvent : ListItem {
    data class ParentCategory(val category: Category, val isSelected: Boolean) : CategoriesEvent()
    data class Item(val category: Category, val isSelected: Boolean) : CategoriesEvent()
    data class PopCategory(val category: Category?) : CategoriesEvent() {
        companion object {
            /**
             * Shared pop row with no category.
             */
            val noCategory = PopCategory(null)
        }
    }

    data class AllCategories(val totalOfferCount: Int?) : CategoriesEvent()
}
