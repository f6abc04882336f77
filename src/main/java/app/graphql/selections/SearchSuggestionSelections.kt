/*
 * Declares the search suggestions query. listingSearchSuggestions takes a phrase variable and
 * returns a nullable list of suggestions. Each suggestion has a non-null phrase and an optional
 * category with a non-null id and name. Leaf lists come first because the object initializes
 * properties in order.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.SearchSuggestionType
import app.schema.StringType
import app.schema.SuggestionCategoryType

/** Selection sets of the listing search suggestions query. */
object SearchSuggestionSelections {
    val categorySelections = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build()
    )

    /**
     * category is nullable, so a suggestion can arrive without one while its phrase is always
     * present.
     */
    val suggestionSelections = listOf(
        CompiledField.Builder("phrase", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("category", SuggestionCategoryType.type).selections(categorySelections).build()
    )

    /**
     * Neither the list nor its items are wrapped in notNull, so both may be null.
     */
    val suggestionsRootSelections = listOf(
        CompiledField.Builder("listingSearchSuggestions", SearchSuggestionType.type.list()).arguments(listOf(CompiledArgument("phrase", CompiledVariable("phrase")))).selections(suggestionSelections).build()
    )
}
