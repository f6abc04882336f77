/*
 * Pairs the suggested and base category lists; the no-argument constructor leaves both empty.
 */
package app.categories

data class CategoriesData(val suggestedCategories: List<Category>, val baseCategories: List<Category>) {

    constructor(): this(emptyList(), emptyList())
}
