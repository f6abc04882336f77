/*
 * Returns a copy of the state in which only the progress flag is replaced.
 */
package app.homepage.categories

internal object ProgressStateReducer : (CategoriesViewState, Boolean) -> CategoriesViewState {
    override fun invoke(
        state: CategoriesViewState,
        inProgress: Boolean,
    ) = state.copy(progress = inProgress)
}
