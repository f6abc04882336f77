/*
 * Fetches listing categories over GraphQL and maps them into a CategoriesResult. Filters, location
 * and parameters become a search request sent as the query input, and the reply's offer count,
 * active category and category list go through ListingCategoryMapper.
 */
package app.categories2

import apollo3.unwrapOrThrow
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.graphql2.ListingCategoriesQuery
import app.search.mapping.SearchRequestMapper
import categoriesdomain.CategoriesRepository
import categoriesmodel.CategoriesResult
import com.apollographql.apollo3.api.Optional
import listing.category.ListingCategoryMapper

class CategoriesRepositoryImpl(
    private val apolloHolder: CategoriesApolloHolder,
    private val categoryMapper: ListingCategoryMapper,
    private val queryFactory: SearchRequestMapper,
) : CategoriesRepository {
    override suspend fun getCategories(filters: BasicFilters, location: String, parameters: ParametersInput): CategoriesResult {
        val listingFilters = queryFactory.toSearchRequest(filters, location, parameters)
        // Optional.Present sends the filters as a set input value rather than leaving the variable
        // absent.
        val query = ListingCategoriesQuery(Optional.Present(listingFilters))
        val response = apolloHolder.apolloClient.query(query).execute()
        with(response.unwrapOrThrow().listingCategories) {
            return CategoriesResult(
                offerCount = offerCount,
                currentCategory = this@with.activeCategory?.let { categoryMapper.toCategory(it.listingCategory) },
                categories = this@with.categories.map { category ->
                    categoryMapper.toCategory(category.listingCategory)
                }
            )
        }
    }
}
