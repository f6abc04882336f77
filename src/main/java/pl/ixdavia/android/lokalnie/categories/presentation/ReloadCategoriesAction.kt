/*
 * Calls selectCategory with null on the fragment's view model, taking no argument.
 */
package pl.ixdavia.android.lokalnie.categories.presentation

internal class ReloadCategoriesAction(private val fragment: CategoriesFragment) : () -> Unit {

    override fun invoke() {
        fragment.categoriesViewModel.selectCategory(selectedCategory = null)
    }
}
