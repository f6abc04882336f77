/*
 * Category navigation outcomes: open the given category, or do nothing.
 */
package navigation

import app.offers.Category as Category2

sealed class CategoryAction : NavigationAction {
    data class NavigateToCategory(
        val category: Category2
    ) : CategoryAction()

    object NoAction : CategoryAction()
}
