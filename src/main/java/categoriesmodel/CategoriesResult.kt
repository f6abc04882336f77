package categoriesmodel

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

/**
 * The categories screen's data for the current filters: the offer count, the category the
 * filters point at (null at the top level) and its subcategories.
 */
data class CategoriesResult(
    val offerCount: Int?,
    val currentCategory: Category?,
    val categories: List<Category>,
)
