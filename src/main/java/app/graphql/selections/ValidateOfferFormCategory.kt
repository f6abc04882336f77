/*
 * Declares a validateOfferForm call that checks the category alone: the offerData variable goes in
 * as the only argument, and only categoryId's errorMessage comes back.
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

object ValidateOfferFormCategory {
    val errorMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * categoryId is non-null, so the validation object is always present, while the errorMessage
     * inside it may be null.
     */
    val categoryIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("categoryId", InputValidation.descriptor.notNull()).selections(errorMessageSelections).build()
    )

    /**
     * The whole offerData variable is passed even though only the category result is read back.
     */
    val validateOfferFormSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("validateOfferForm", ValidateOfferFormResult.type.notNull()).arguments(listOf(
                CompiledArgument(
                    name = "offerData",
                    value = CompiledVariable(
                        "offerData"
                    )
                )
            )).selections(categoryIdSelections).build()
    )
}
