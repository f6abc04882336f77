/*
 * Declares what validateOfferForm returns when a whole offer is checked: one validation object per
 * offer field, each with an optional error message. Eight fields are read. deliveryOptions differs
 * from the others by also returning an error list of per-entry ids and messages. The per-field
 * lists have identical content but are separate values, so editing one changes only its own field.
 * Lists precede their users because of object initialization order.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.InputValidation
import app.schema.InputValidationList
import app.schema.OfferFormValidationType
import app.schema.StringType

/** Selection sets of the offer form validation for all offer fields. */
object OfferFormValidationSelections {
    /**
     * errorMessage is nullable, so the parser accepts a validation object for this field with no
     * message.
     */
    val typeErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val categoryErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val priceErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val quantityErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * An entry of the delivery errorList pairs a nullable id with a nullable message, so errors
     * can be told apart by id.
     */
    val idErrorSelections = listOf(
        CompiledField.Builder("id", BinaryId.descriptor).build(),
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * errorList is a nullable list of nullable entries. It sits beside one message for the
     * delivery options as a whole.
     */
    val deliveryErrorSelections = listOf(
        CompiledField.Builder("errorList", InputValidation.descriptor.list()).selections(idErrorSelections).build(),
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val locationErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val emailErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    val phoneErrorSelections = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Each of the eight validation objects is non-null, so only their messages and the delivery
     * error list may be absent.
     */
    val offerFieldSelections = listOf(
        CompiledField.Builder("type", InputValidation.descriptor.notNull()).selections(typeErrorSelections).build(),
        CompiledField.Builder("categoryId", InputValidation.descriptor.notNull()).selections(categoryErrorSelections).build(),
        CompiledField.Builder("priceCents", InputValidation.descriptor.notNull()).selections(priceErrorSelections).build(),
        CompiledField.Builder("quantity", InputValidation.descriptor.notNull()).selections(quantityErrorSelections).build(),
        CompiledField.Builder("deliveryOptions", InputValidationList.descriptor.notNull()).selections(deliveryErrorSelections).build(),
        CompiledField.Builder("locationId", InputValidation.descriptor.notNull()).selections(locationErrorSelections).build(),
        CompiledField.Builder("email", InputValidation.descriptor.notNull()).selections(emailErrorSelections).build(),
        CompiledField.Builder("phoneNumber", InputValidation.descriptor.notNull()).selections(phoneErrorSelections).build()
    )

    /**
     * The offerData argument is bound to the variable of the same name. The non-null root means a
     * null validation result fails parsing.
     */
    val validateOfferRootSelections = listOf(
        CompiledField.Builder("validateOfferForm", OfferFormValidationType.type.notNull()).arguments(listOf(CompiledArgument("offerData", CompiledVariable("offerData")))).selections(offerFieldSelections).build()
    )
}
