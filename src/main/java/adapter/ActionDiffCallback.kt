/*
 * Treats two selected-category items as the same list entry whenever their ids are equal; no other
 * field is compared.
 */
package adapter

import categories.CategoryViewState.SelectedCategoryItem

object ActionDiffCallback : (SelectedCategoryItem, SelectedCategoryItem) -> Boolean {
    override fun invoke(old: SelectedCategoryItem, new: SelectedCategoryItem): Boolean {
        return old.id == new.id
    }
}
