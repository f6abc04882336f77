/*
 * Immutable state of the categories screen: the current category reference, navigation blocking
 * flag, search phrase, title, selected, active and parent categories, listed children, offer
 * count, progress and error.
 */
package app.categories3

import app.core.error.AppError
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

data class CategoriesViewState(
    val currentCategory: CategoryRef,
    val blockTopTierCategoryNavigation: Boolean,
    val searchPhrase: String?,
    val categoryTitle: String?,
    val selectedCategory: Category?,
    val activeCategory: Category?,
    val parentCategory: Category?,
    val categories: List<Category>,
    val totalOfferCount: Int?,
    val progress: Boolean,
    val error: AppError?,
)
