/*
 * Re-emits the state's current category into the view model's categoryEvents.
 */
package app.categories3

class RetryCoroutine(
    private val viewModel: CategoriesViewModel
) {
    suspend operator fun invoke(state: CategoriesViewState) {
        viewModel.categoryEvents.emit(state.currentCategory)
    }
}
