package app.graphql.selections

import app.graphql.builder.GraphqlTypeWrapper
import app.graphql.model.Argument
import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.graphql.model.GraphqlVariableArgument
import app.schema.BinaryId
import app.schema.SearchSuggestionType
import app.schema.StringType
import app.schema.SuggestionCategoryType

/** Selection sets of the listing search suggestions query. */
object SearchSuggestionSelections {
    val categorySelections = listOf(
        CompiledField("id", GraphqlTypes.nonNull(BinaryId.descriptor)),
        CompiledField("name", GraphqlTypes.nonNull(StringType.descriptor))
    )

    /**
     * "category" may be null. When it is present, both its id and name are set.
     */
    val suggestionSelections = listOf(
        CompiledField("phrase", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("category", SuggestionCategoryType.descriptor, selections = categorySelections)
    )

    /**
     * The result list is not marked non-null. The "phrase" variable is passed through as the only
     * argument.
     */
    val suggestionsRootSelections = listOf(
        CompiledField(
            name = "listingSearchSuggestions",
            type = GraphqlTypeWrapper.list(SearchSuggestionType.descriptor),
            arguments = listOf(Argument("phrase", GraphqlVariableArgument("phrase"))),
            selections = suggestionSelections
        )
    )
}
