/*
 * Describes the homepage categories response as one static Apollo selection tree: a list of
 * categories, each with a background color, an optional icon URL, an id and a name.
 */
package app.graphql.selections

import app.schema.BinaryId
import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of HomepageCategoriesQuery, as its document selects them.
 */
object HomepageCategoriesFields {
    /**
     * The type reads as a non-null list of non-null HomepageCategory, so the list may be empty but
     * neither it nor any element may be null. iconUrl is the only nullable leaf. The r, g and b
     * values sit inside a fragment on Color, so __typename is selected beside it to tell whether
     * that fragment applies.
     */
    val homepageCategoriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("homepageCategories", ObjectType.Builder("HomepageCategory").build().notNull().list().notNull()).selections(listOf(
            CompiledField.Builder("backgroundColor", ObjectType.Builder("BackgroundColor").build().notNull()).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("Color", listOf("Color")).selections(listOf(
                    CompiledField.Builder("r", IntType.descriptor.notNull()).build(),
                    CompiledField.Builder("g", IntType.descriptor.notNull()).build(),
                    CompiledField.Builder("b", IntType.descriptor.notNull()).build()
                )).build()
            )).build(),
            CompiledField.Builder("iconUrl", StringType.descriptor).build(),
            CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
            CompiledField.Builder("name", StringType.descriptor.notNull()).build()
        )).build()
    )
}
