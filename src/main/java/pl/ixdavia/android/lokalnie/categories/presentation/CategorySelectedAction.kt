/*
 * Passes a possibly null category to the fragment's view model as the new current category,
 * without any leaf check.
 */
package pl.ixdavia.android.lokalnie.categories.presentation

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

internal class CategorySelectedAction(private val fragment: CategoriesFragment) : (Category?) -> Unit {

    override fun invoke(category: Category?) {
        fragment.categoriesViewModel.updateCurrentCategory(category)
    }
}
