/*
 * Declares the welcomeScreenData query: a nullable root object with an id and a nullable list of
 * pages, each page giving a title and description.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import app.schema.BinaryId
import app.schema.Page
import app.schema.StringType
import app.schema.WelcomeScreenDataType

object WelcomeScreenData {
    val titleDescriptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("description", StringType.descriptor.notNull()).build()
    )
    /**
     * pages is Page.type.list(), so the list and its entries may be null, while every present page
     * must have both strings.
     */
    val pagesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("pages", Page.type.list()).selections(titleDescriptionSelections).build()
    )

    val welcomeScreenDataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("welcomeScreenData", WelcomeScreenDataType.type).selections(pagesSelections).build()
    )
}
