/*
 * Declares a validateOfferForm call that reads condition, category and parameter validation for
 * the offerData argument. condition and categoryId each give a single optional errorMessage, while
 * parameters gives an overall errorMessage plus a nullable list of per-item entries, each with an
 * id and its own message. Leaf lists come first because the lists that nest them refer to them
 * when initialised.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import app.schema.BinaryId
import app.schema.InputValidation
import app.schema.InputValidationList
import app.schema.StringType
import app.schema.ValidateOfferFormResult

object ValidateOfferFormParameters {
    val errorMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )
    val errorMessageFallbackSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )
    /**
     * One entry of errorList; both the id and the message may be null.
     */
    val idErrorMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor).build(),
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )
    /**
     * errorList is InputValidation.descriptor.list(), so the list and each entry may be null:
     * null, an empty list, or a list mixing entries and nulls all fit.
     */
    val errorListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build(),
        CompiledField.Builder("errorList", InputValidation.descriptor.list()).selections(idErrorMessageSelections).build()
    )

    /**
     * parameters is typed InputValidationList and is the only field here with a nested list;
     * condition and categoryId use InputValidation.
     */
    val parametersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("condition", InputValidation.descriptor.notNull()).selections(errorMessageSelections).build(),
        CompiledField.Builder("categoryId", InputValidation.descriptor.notNull()).selections(errorMessageFallbackSelections).build(),
        CompiledField.Builder("parameters", InputValidationList.descriptor.notNull()).selections(errorListSelections).build()
    )

    val validateOfferFormSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("validateOfferForm", ValidateOfferFormResult.type.notNull()).arguments(listOf(
                CompiledArgument(
                    name = "offerData",
                    value = CompiledVariable(
                        "offerData"
                    )
                )
            )).selections(parametersSelections).build()
    )
}
