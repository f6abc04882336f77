/*
 * Immutable screen state that starts in progress, with no categories and no error.
 */
package app.homepage.categories

import app.core.error.AppError
import app.offers.Category as Category2

data class CategoriesViewState(
    val categories: List<Category2> = listOf(),
    val progress: Boolean = true,
    val error: AppError? = null,
)
