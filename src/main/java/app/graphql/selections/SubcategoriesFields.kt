/*
 * Lists the children of one category: the subcategories field takes the parentId variable and
 * returns a non-null list of non-null items, each read through a Category fragment.
 */
package app.graphql.selections

import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of SubcategoriesQuery, as its document selects them.
 */
object SubcategoriesFields {
    /**
     * Every Category field is non-null except iconUrl. breadcrumbs and supportedFormsOfSale read
     * as [String!]!, so a category with none of them arrives as an empty list and never as null.
     * supportedOfferFormType is a single non-null string rather than a list. Items whose
     * __typename is not Category carry only __typename.
     */
    val subcategoriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("subcategories", ObjectType.Builder("Subcategory").build().notNull().list().notNull()).arguments(listOf(CompiledArgument("parentId", CompiledVariable("parentId")))).selections(listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("Category", listOf("Category")).selections(listOf(
                CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
                CompiledField.Builder("breadcrumbs", StringType.descriptor.notNull().list().notNull()).build(),
                CompiledField.Builder("hasSubcategories", BooleanScalar.type.notNull()).build(),
                CompiledField.Builder("iconUrl", StringType.descriptor).build(),
                CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("isHidden", BooleanScalar.type.notNull()).build(),
                CompiledField.Builder("supportedFormsOfSale", StringType.descriptor.notNull().list().notNull()).build(),
                CompiledField.Builder("supportedOfferFormType", StringType.descriptor.notNull()).build()
            )).build()
        )).build()
    )
}
