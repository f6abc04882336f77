package app.graphql.selections

import app.graphql.model.Argument
import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.graphql.model.GraphqlVariableArgument
import app.schema.InputValidation
import app.schema.OfferFormValidationType
import app.schema.StringType

/** Selection sets of the offer form validation for promotion and publication package. */
object PromotionOfferValidationSelections {
    val errorMessageSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    /**
     * This has the same shape as errorMessageSelections but is kept as its own list, so changing
     * one does not alter the other.
     */
    val publicationErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    /**
     * Only the promotion and publication package results are selected, though the root field is
     * the same one the full form validation uses. Each result is non-null, but its "errorMessage"
     * may be null.
     */
    val publicationPackageSelections = listOf(
        CompiledField(
            name = "promotionId",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = errorMessageSelections
        ),
        CompiledField(
            name = "publicationPackage",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = publicationErrorSelections
        )
    )

    /**
     * This sends the same "offerData" variable as the full form validation. Only the selection set
     * differs.
     */
    val validateOfferRootSelections = listOf(
        CompiledField(
            name = "validateOfferForm",
            type = GraphqlTypes.nonNull(OfferFormValidationType.descriptor),
            arguments = listOf(Argument("offerData", GraphqlVariableArgument("offerData"))),
            selections = publicationPackageSelections
        )
    )
}
