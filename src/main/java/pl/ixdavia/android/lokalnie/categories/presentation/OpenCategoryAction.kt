/*
 * Selects the given category through the fragment's view model, whether or not it is a leaf.
 */
package pl.ixdavia.android.lokalnie.categories.presentation

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

internal class OpenCategoryAction(private val fragment: CategoriesFragment) : (Category) -> Unit {

    override fun invoke(category: Category) {
        fragment.categoriesViewModel.selectCategory(selectedCategory = category)
    }
}
