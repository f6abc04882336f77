/*
 * Suggested-category items are matched for list diffing by id alone, so an item whose other fields
 * changed still counts as the same entry.
 */
package adapter

import categories.CategoryViewState.SuggestedCategoryItem

object SelectableDiffCallback : (SuggestedCategoryItem, SuggestedCategoryItem) -> Boolean {
    override fun invoke(old: SuggestedCategoryItem, new: SuggestedCategoryItem): Boolean {
        return old.id == new.id
    }
}
