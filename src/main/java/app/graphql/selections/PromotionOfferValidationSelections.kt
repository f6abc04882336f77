/*
 * Uses the same validateOfferForm root and offerData variable as the full form validation, but
 * reads only the promotionId and publicationPackage validations, each for its nullable
 * errorMessage. The two message lists precede the list that nests them, since object properties
 * initialize in order.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import app.schema.InputValidation
import app.schema.OfferFormValidationType
import app.schema.StringType

/** Selection sets of the offer form validation for promotion and publication package. */
object PromotionOfferValidationSelections {
    val errorMessageSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val publicationErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val publicationPackageSelections = listOf(
        CompiledField.Builder("promotionId", InputValidation.descriptor.notNull()).selections(errorMessageSelections).build(),
        CompiledField.Builder("publicationPackage", InputValidation.descriptor.notNull()).selections(publicationErrorSelections).build()
    )

    /**
     * This shares its property name with the full validation object, but each lives in its own
     * object, so the names do not clash.
     */
    val validateOfferRootSelections = listOf(
        CompiledField.Builder("validateOfferForm", OfferFormValidationType.type.notNull()).arguments(listOf(CompiledArgument("offerData", CompiledVariable("offerData")))).selections(publicationPackageSelections).build()
    )
}
