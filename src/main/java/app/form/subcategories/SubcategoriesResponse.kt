/*
 * Pairs subcategory data with a category id that may be absent.
 */
package app.form.subcategories

data class SubcategoriesResponse(
    val subcategoriesData: SubcategoriesData,
    val categoryId: String?
)
