/*
 * Holds a breadcrumb path of subcategory ids and names plus the child subcategories.
 */
package app.form.subcategories

data class SubcategoriesData(
    val path: List<Path> = emptyList(),
    val subcategories: List<Subcategory> = emptyList()
) {
    data class Path(
        val subCategoryId: String,
        val subCategoryName: String
    )
}
