/*
 * Effect reducer that always yields navigation to the category passed to its constructor, whatever
 * the current state.
 */
package app.homepage.categories

import app.offers.Category as Category2
import navigation.CategoryAction

internal class OpenCategoryEffectReducer(
    private val category: Category2,
) : (CategoriesViewState) -> CategoryAction.NavigateToCategory {
    override fun invoke(state: CategoriesViewState) = CategoryAction.NavigateToCategory(category)
}
