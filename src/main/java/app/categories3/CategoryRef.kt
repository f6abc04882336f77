/*
 * Refers to a category at one of three levels of detail, each resolved through getCategory: no
 * category, one known only by id and name, or a full Category.
 */
package app.categories3

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

sealed class CategoryRef {
    /**
     * Returns null only for EmptyCategory; the other two variants always return a Category.
     */
    abstract fun getCategory(): Category?
    object EmptyCategory : CategoryRef() {
        override fun getCategory(): Category? = null
    }
    data class PartialCategory(val categoryId: String, val categoryName: String) : CategoryRef() {
        // Builds a minimal category from the id and name only.
        override fun getCategory(): Category =
            Category(
                categoryId,
                categoryName,
                null,
                null,
                null,
                null,
                null,
                emptySet(),
                emptySet(),
                emptySet(),
            )
    }
    /**
     * The category is private, so it can be read only through getCategory.
     */
    data class FullCategory(private val category: Category) : CategoryRef() {
        override fun getCategory(): Category = category
    }
}
