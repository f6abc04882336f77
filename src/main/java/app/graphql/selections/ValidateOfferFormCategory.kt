package app.graphql.selections

import app.graphql.selections.CompiledGraphql.Argument
import app.graphql.selections.CompiledGraphql.CompiledField
import app.graphql.selections.CompiledGraphql.GraphqlVariableArgument
import app.graphql.selections.CompiledGraphql.Selection
import app.graphql.selections.CompiledGraphql.nonNull
import app.schema.InputValidation
import app.schema.StringType
import app.schema.ValidateOfferFormResult

/**
 * Selections for validateOfferForm that read only the categoryId result. Lists are declared before
 * the lists that nest them because object vals initialise in order.
 */
object ValidateOfferFormCategory {
    val errorMessageSelections: List<Selection> = listOf(
        CompiledField(
            name = "errorMessage",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * categoryId is non-null, but its errorMessage may be null.
     */
    val categoryIdSelections: List<Selection> = listOf(
        CompiledField(
            name = "categoryId",
            type = InputValidation.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = errorMessageSelections
        )
    )

    /**
     * offerData comes from the operation variable of the same name.
     */
    val validateOfferFormSelections: List<Selection> = listOf(
        CompiledField(
            name = "validateOfferForm",
            type = ValidateOfferFormResult.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = listOf(
                Argument(
                    name = "offerData",
                    graphqlVariableArgument = GraphqlVariableArgument(
                        "offerData"
                    )
                )
            ),
            selections = categoryIdSelections
        )
    )
}
