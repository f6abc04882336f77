package categoriesdomain

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import categoriesmodel.CategoriesResult

/**
 * The categories (with their offer counts) under the given listing filters; the second argument
 * goes to the search request as the phrase.
 */
interface CategoriesRepository {
    suspend fun getCategories(filters: BasicFilters, location: String, parameters: ParametersInput): CategoriesResult
}
