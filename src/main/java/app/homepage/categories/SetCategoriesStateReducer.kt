/*
 * Writes one load result into the state and leaves the progress flag unchanged.
 */
package app.homepage.categories

import app.core.error.AppError
import app.core.result.Result
import app.offers.Category as Category2

internal class SetCategoriesStateReducer(
    private val asyncState: Result<AppError, List<Category2>>,
) : (CategoriesViewState) -> CategoriesViewState {
    /**
     * On success, categories are filled and error is null; swap() exposes a failure's error while
     * categories fall back to empty.
     */
    override fun invoke(state: CategoriesViewState) = state.copy(
        categories = asyncState.getOrNull() ?: emptyList(),
        error = asyncState.swap().getOrNull(),
    )
}
