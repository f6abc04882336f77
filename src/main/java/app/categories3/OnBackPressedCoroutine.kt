/*
 * Handles back press: if the parent category differs from the current one, the view model moves to
 * the parent; otherwise it emits NoEffect.
 */
package app.categories3

class OnBackPressedCoroutine(
    private val viewModel: CategoriesViewModel
) {
    suspend operator fun invoke(state: CategoriesViewState) {
        if (state.parentCategory != state.currentCategory.getCategory()) {
            viewModel.updateCurrentCategory(state.parentCategory)
        } else {
            viewModel.setEffect { CategoriesEffect.NoEffect }
        }
    }
}
