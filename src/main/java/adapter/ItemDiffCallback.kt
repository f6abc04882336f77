/*
 * Two category items count as the same list entry when their ids match, whatever their other
 * fields hold.
 */
package adapter

import categories.CategoryViewState.BaseCategoryItem

object ItemDiffCallback : (BaseCategoryItem, BaseCategoryItem) -> Boolean {
    override fun invoke(old: BaseCategoryItem, new: BaseCategoryItem): Boolean {
        return old.id == new.id
    }
}
