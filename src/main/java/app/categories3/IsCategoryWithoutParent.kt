/*
 * A no-argument predicate over a category, its parent and the screen state.
 */
package app.categories3

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

class IsCategoryWithoutParent(
    private val category: Category?,
    private val parentCategory: Category,
    private val state: CategoriesViewState
) : () -> Boolean {
    /**
     * Any non-null category gives true; otherwise the parent must be at tree level 0 and top-tier
     * navigation must not be blocked.
     */
    override fun invoke(): Boolean = if (category != null) {
        true
    } else {
        parentCategory.treeLevel == 0 &&
                category == null &&
                !state.blockTopTierCategoryNavigation
    }
}
