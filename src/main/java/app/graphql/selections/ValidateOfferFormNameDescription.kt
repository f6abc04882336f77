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
 * Nested selection lists for validateOfferForm that read only the name and description results. An
 * object initialises its vals top to bottom, so each list must be declared after the lists it
 * nests. Otherwise it captures null.
 */
object ValidateOfferFormNameDescription {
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
     * Same single nullable errorMessage field as the list above, kept as its own instance and
     * nested under description.
     */
    val errorMessageFallbackSelections: List<Selection> = listOf(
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
     * Both results are non-null InputValidation objects, but the errorMessage inside each may be
     * null.
     */
    val nameDescriptionSelections: List<Selection> = listOf(
        CompiledField(
            name = "name",
            type = InputValidation.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = errorMessageSelections
        ),
        CompiledField(
            name = "description",
            type = InputValidation.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = errorMessageFallbackSelections
        )
    )

    /**
     * offerData is bound to an operation variable of the same name, which the caller must supply.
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
            selections = nameDescriptionSelections
        )
    )
}
