/*
 * Describes the listing categories response, filtered by the listingFilters variable. One category
 * shape is reused for the active category and for the full list.
 */
package app.graphql.selections

import app.graphql.fields.CategoryFields
import app.schema.IntType
import app.schema.ListingCategories
import app.schema.ListingCategory
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of ListingCategoriesQuery; each list is declared above the list that nests it.
 */
object ListingCategoriesSelections {
    /**
     * The category fields come from CategoryFields.categorySelections and apply only inside a
     * fragment on ListingCategory, matched against __typename.
     */
    val categorySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ListingCategory", listOf("ListingCategory")).selections(CategoryFields.categorySelections).build()
    )

    /**
     * offerCount and activeCategory may be null. categories is a required list whose elements are
     * also required, though it may be empty.
     */
    val listingCategoriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerCount", IntType.descriptor).build(),
        CompiledField.Builder("activeCategory", ListingCategory.descriptor).selections(categorySelections).build(),
        CompiledField.Builder("categories", ListingCategory.descriptor.notNull().list().notNull()).selections(categorySelections).build()
    )

    /**
     * The argument is named filters on the field but is bound to the variable listingFilters, so
     * callers must supply the variable under that name.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("listingCategories", ListingCategories.descriptor.notNull())
            .arguments(listOf(CompiledArgument("filters", CompiledVariable("listingFilters"))))
            .selections(listingCategoriesSelections).build()
    )
}
