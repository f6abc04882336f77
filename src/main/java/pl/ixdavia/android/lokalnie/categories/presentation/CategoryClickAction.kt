/*
 * Sends a category click to the fragment's view model, selecting leaf categories and otherwise
 * making the clicked one current.
 */
package pl.ixdavia.android.lokalnie.categories.presentation

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

internal class CategoryClickAction(private val fragment: CategoriesFragment) : (Category) -> Unit {

    override fun invoke(category: Category) {
        // A null isLeaf fails this check and takes the else branch.
        if (category.isLeaf == true) {
            fragment.categoriesViewModel.selectCategory(selectedCategory = category)
        } else {
            fragment.categoriesViewModel.updateCurrentCategory(category)
        }
    }
}
