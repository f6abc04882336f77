package app.graphql.selections

import app.graphql.selections.CompiledGraphql.Argument
import app.graphql.selections.CompiledGraphql.CompiledField
import app.graphql.selections.CompiledGraphql.GraphqlVariableArgument
import app.graphql.selections.CompiledGraphql.Selection
import app.graphql.selections.CompiledGraphql.nonNull
import app.graphql.types.nullableList
import app.schema.BinaryId
import app.schema.InputValidation
import app.schema.InputValidationList
import app.schema.StringType
import app.schema.ValidateOfferFormResult

/**
 * Selections for validateOfferForm that read the condition, categoryId and parameters results.
 * Vals initialise in declaration order, so nested lists come before the lists that use them.
 */
object ValidateOfferFormParameters {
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
     * Holds the same field as errorMessageSelections and is nested under categoryId.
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
     * Neither field is non-null, so an entry may come back without an id or without a message.
     */
    val idErrorMessageSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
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
     * The parameters result carries its own overall errorMessage plus errorList, whose entries
     * each pair an id with a message. The list and both fields of an entry may be null.
     */
    val errorListSelections: List<Selection> = listOf(
        CompiledField(
            name = "errorMessage",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "errorList",
            type = InputValidation.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = idErrorMessageSelections
        )
    )

    /**
     * condition and categoryId are single InputValidation objects. parameters is an
     * InputValidationList. All three are non-null, so the response always holds them.
     */
    val parametersSelections: List<Selection> = listOf(
        CompiledField(
            name = "condition",
            type = InputValidation.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = errorMessageSelections
        ),
        CompiledField(
            name = "categoryId",
            type = InputValidation.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = errorMessageFallbackSelections
        ),
        CompiledField(
            name = "parameters",
            type = InputValidationList.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = errorListSelections
        )
    )

    /**
     * The root field takes one argument, offerData, read from the variable of the same name.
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
            selections = parametersSelections
        )
    )
}
