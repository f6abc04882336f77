/*
 * Turns any categories state into CategoryAction.NoAction and ignores the state.
 */
package app.homepage.categories

import navigation.CategoryAction

internal object NoneEffectReducer : (CategoriesViewState) -> CategoryAction.NoAction {
    override fun invoke(state: CategoriesViewState) = CategoryAction.NoAction
}
