/*
 * Declares a validateOfferForm call that reads validation results for the name and description
 * only, passing the whole offerData variable as its argument.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.schema.InputValidation
import app.schema.StringType
import app.schema.ValidateOfferFormResult

object ValidateOfferFormNameDescription {
    val errorMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Holds the same single errorMessage field as errorMessageSelections; this copy is attached to
     * description.
     */
    val errorMessageFallbackSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Both validation objects are non-null, so each is present in every result; only the
     * errorMessage inside each may be null. Both child lists sit above this val, since it refers
     * to them.
     */
    val nameDescriptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", InputValidation.descriptor.notNull()).selections(errorMessageSelections).build(),
        CompiledField.Builder("description", InputValidation.descriptor.notNull()).selections(errorMessageFallbackSelections).build()
    )

    val validateOfferFormSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("validateOfferForm", ValidateOfferFormResult.type.notNull()).arguments(listOf(
                CompiledArgument(
                    name = "offerData",
                    value = CompiledVariable(
                        "offerData"
                    )
                )
            )).selections(nameDescriptionSelections).build()
    )
}
