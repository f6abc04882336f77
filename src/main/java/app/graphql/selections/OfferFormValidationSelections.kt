package app.graphql.selections

import app.graphql.builder.GraphqlTypeWrapper
import app.graphql.model.Argument
import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.graphql.model.GraphqlVariableArgument
import app.schema.BinaryId
import app.schema.InputValidation
import app.schema.InputValidationList
import app.schema.OfferFormValidationType
import app.schema.StringType

/** Selection sets of the offer form validation for all offer fields. */
object OfferFormValidationSelections {
    /**
     * Each offer field gets its own list even where the shapes match, so changing one does not
     * alter the others.
     */
    val typeErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    val categoryErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    val priceErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    val quantityErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    /**
     * Both fields are nullable, so an entry may carry a message without an id, or the reverse.
     */
    val idErrorSelections = listOf(
        CompiledField(name = "id", type = BinaryId.descriptor),
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    /**
     * Delivery has an "errorList" with one entry per option that carries the option "id", plus one
     * "errorMessage" for the field as a whole. The list itself may be null.
     */
    val deliveryErrorSelections = listOf(
        CompiledField(
            name = "errorList",
            type = GraphqlTypeWrapper.list(InputValidation.descriptor),
            selections = idErrorSelections
        ),
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    val locationErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    val emailErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    val phoneErrorSelections = listOf(
        CompiledField(name = "errorMessage", type = StringType.descriptor)
    )

    /**
     * There is one non-null validation result per offer field, and "errorMessage" is nullable in
     * each. "deliveryOptions" alone uses the list-shaped result type.
     */
    val offerFieldSelections = listOf(
        CompiledField(
            name = "type",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = typeErrorSelections
        ),
        CompiledField(
            name = "categoryId",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = categoryErrorSelections
        ),
        CompiledField(
            name = "priceCents",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = priceErrorSelections
        ),
        CompiledField(
            name = "quantity",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = quantityErrorSelections
        ),
        CompiledField(
            name = "deliveryOptions",
            type = GraphqlTypes.nonNull(InputValidationList.descriptor),
            selections = deliveryErrorSelections
        ),
        CompiledField(
            name = "locationId",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = locationErrorSelections
        ),
        CompiledField(
            name = "email",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = emailErrorSelections
        ),
        CompiledField(
            name = "phoneNumber",
            type = GraphqlTypes.nonNull(InputValidation.descriptor),
            selections = phoneErrorSelections
        )
    )

    /**
     * This uses the same root field and "offerData" variable as the promotion validation, but
     * selects every offer field's result.
     */
    val validateOfferRootSelections = listOf(
        CompiledField(
            name = "validateOfferForm",
            type = GraphqlTypes.nonNull(OfferFormValidationType.descriptor),
            arguments = listOf(Argument("offerData", GraphqlVariableArgument("offerData"))),
            selections = offerFieldSelections
        )
    )
}
