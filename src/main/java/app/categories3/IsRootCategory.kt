/*
 * A no-argument predicate that is true only for a tree-level-0 category with no parent, while
 * top-tier navigation is not blocked.
 */
package app.categories3

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

class IsRootCategory(
    private val category: Category,
    private val parentCategory: Category?,
    private val state: CategoriesViewState
) : () -> Boolean {
    override fun invoke(): Boolean = category.treeLevel == 0 &&
            parentCategory == null &&
            !state.blockTopTierCategoryNavigation
}
