/*
 * Describes, as Apollo compiled selections, the response shape of the submitOfferForm mutation. It
 * has one root field that takes the offerData variable, and its result is resolved by __typename
 * into one of four branches: success, edit success, unavailable, or a field-by-field failure. Leaf
 * lists sit at the top and each larger list nests the ones above it, ending in
 * submitOfferFormSelections as the entry point. Object properties initialise top to bottom, so a
 * list has to stay below every list it uses. These lists must keep the same fields, nullability
 * and nesting as the operation's query text, since they stand for it when response data is walked.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.fields.CoinsFields
import app.schema.BinaryId
import app.schema.InputValidation
import app.schema.InputValidationList
import app.schema.OfferFormCoinsPromo
import app.schema.SmartLanralix
import app.schema.StringType
import app.schema.SubmitOfferFormResponse

// Compiled selection sets for the submitOfferForm mutation and its result types.
object OfferFormSelections4 {
    /**
     * The promo object carries __typename plus a fragment whose only possible type is
     * OfferFormCoinsPromo. The shared CoinsFields.coinsSelections therefore apply only when the
     * returned __typename equals that name; any other name leaves just __typename.
     */
    @JvmField
    val coinsPromoSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("OfferFormCoinsPromo", listOf("OfferFormCoinsPromo")).selections(CoinsFields.coinsSelections).build()
    ))

    /**
     * Only __typename is selected for smartLanralix. The response shows whether the nullable
     * field is set and what its type is, and nothing more.
     */
    @JvmField
    val typenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build()
    )

    /**
     * Fields of SubmitOfferFormSuccess. id, slug and itemUrl are non-null. coinsPromo and
     * smartLanralix may be null and carry their own nested lists declared above.
     */
    @JvmField
    val offerFormSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("slug", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("itemUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("coinsPromo", OfferFormCoinsPromo.type).selections(coinsPromoSelections).build(),
        CompiledField.Builder("smartLanralix", SmartLanralix.type).selections(typenameSelections).build()
    ))

    /**
     * Fields of the SubmitOfferFormEditSuccess branch, all three non-null. Unlike the new-offer
     * success branch, it has no slug, coinsPromo or smartLanralix.
     */
    @JvmField
    val editSuccessSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("itemUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("successMessage", StringType.descriptor.notNull()).build()
    ))

    /**
     * The SubmitOfferFormUnavailable branch carries a single non-null message.
     */
    @JvmField
    val unavailableSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("message", StringType.descriptor.notNull()).build()
    )

    /**
     * The one-field errorMessage lists from here down each feed one input of
     * offerFormFieldSelections, and errorMessage is nullable in every one of them. Their contents
     * are equal but they are separate lists, so editing one changes only the input that uses it.
     */
    @JvmField
    val mainPhotoErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the photoIds input.
     */
    @JvmField
    val photoIdsErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the name input.
     */
    @JvmField
    val nameErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the categoryId input.
     */
    @JvmField
    val categoryErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the description input.
     */
    @JvmField
    val descriptionErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the condition input.
     */
    @JvmField
    val conditionErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Item shape for the parameters error list. Both id and errorMessage are nullable, so an entry
     * may arrive with either one missing.
     */
    @JvmField
    val errorItemSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("id", BinaryId.descriptor).build(),
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    ))

    /**
     * Selection for the parameters input, typed InputValidationList. Besides its own nullable
     * errorMessage it carries errorList, declared [InputValidation!]!, so the list and every entry
     * are non-null while an entry's two fields may be null. An empty errorList is still a valid
     * value.
     */
    @JvmField
    val errorListSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build(),
        CompiledField.Builder("errorList", InputValidation.descriptor.notNull().list().notNull()).selections(errorItemSelections).build()
    ))

    /**
     * Used by the locationId input.
     */
    @JvmField
    val locationErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the phoneNumber input.
     */
    @JvmField
    val phoneErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the email input.
     */
    @JvmField
    val emailErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the priceCents input.
     */
    @JvmField
    val priceErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the quantity input.
     */
    @JvmField
    val quantityErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the type input.
     */
    @JvmField
    val typeErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Same two nullable fields as errorItemSelections, kept as a separate list for the
     * deliveryOptions error list.
     */
    @JvmField
    val errorItemListSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("id", BinaryId.descriptor).build(),
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    ))

    /**
     * Selection for deliveryOptions: the same two fields as errorListSelections, but with
     * errorList listed before errorMessage.
     */
    @JvmField
    val deliveryErrorSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("errorList", InputValidation.descriptor.notNull().list().notNull()).selections(errorItemListSelections).build(),
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    ))

    /**
     * Used by the promotionId input.
     */
    @JvmField
    val promotionErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * Used by the publicationPackage input.
     */
    @JvmField
    val publicationErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", StringType.descriptor).build()
    )

    /**
     * The SubmitOfferFormFailure branch, with one entry per form input, 16 in all. Fourteen are
     * InputValidation objects that select only errorMessage. parameters and deliveryOptions are
     * InputValidationList objects that add a per-item errorList. Every wrapping object is declared
     * non-null, so a failure response must include all 16, and only errorMessage inside may be
     * null. A new form input needs both a field here and its own nested list above.
     */
    @JvmField
    val offerFormFieldSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("mainPhotoId", InputValidation.descriptor.notNull()).selections(mainPhotoErrorSelections).build(),
        CompiledField.Builder("photoIds", InputValidation.descriptor.notNull()).selections(photoIdsErrorSelections).build(),
        CompiledField.Builder("name", InputValidation.descriptor.notNull()).selections(nameErrorSelections).build(),
        CompiledField.Builder("categoryId", InputValidation.descriptor.notNull()).selections(categoryErrorSelections).build(),
        CompiledField.Builder("description", InputValidation.descriptor.notNull()).selections(descriptionErrorSelections).build(),
        CompiledField.Builder("condition", InputValidation.descriptor.notNull()).selections(conditionErrorSelections).build(),
        CompiledField.Builder("parameters", InputValidationList.descriptor.notNull()).selections(errorListSelections).build(),
        CompiledField.Builder("locationId", InputValidation.descriptor.notNull()).selections(locationErrorSelections).build(),
        CompiledField.Builder("phoneNumber", InputValidation.descriptor.notNull()).selections(phoneErrorSelections).build(),
        CompiledField.Builder("email", InputValidation.descriptor.notNull()).selections(emailErrorSelections).build(),
        CompiledField.Builder("priceCents", InputValidation.descriptor.notNull()).selections(priceErrorSelections).build(),
        CompiledField.Builder("quantity", InputValidation.descriptor.notNull()).selections(quantityErrorSelections).build(),
        CompiledField.Builder("type", InputValidation.descriptor.notNull()).selections(typeErrorSelections).build(),
        CompiledField.Builder("deliveryOptions", InputValidationList.descriptor.notNull()).selections(deliveryErrorSelections).build(),
        CompiledField.Builder("promotionId", InputValidation.descriptor.notNull()).selections(promotionErrorSelections).build(),
        CompiledField.Builder("publicationPackage", InputValidation.descriptor.notNull()).selections(publicationErrorSelections).build()
    ))

    /**
     * Result selection resolved by __typename. Each fragment lists exactly one possible type, so
     * at most one branch applies. For example, a response with __typename SubmitOfferFormFailure
     * gets the 16 validation fields, while SubmitOfferFormUnavailable gets only message. A type
     * name absent from all four lists yields __typename alone.
     */
    @JvmField
    val submitResultSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("SubmitOfferFormSuccess", listOf("SubmitOfferFormSuccess")).selections(offerFormSelections).build(),
        CompiledFragment.Builder("SubmitOfferFormEditSuccess", listOf("SubmitOfferFormEditSuccess")).selections(editSuccessSelections).build(),
        CompiledFragment.Builder("SubmitOfferFormUnavailable", listOf("SubmitOfferFormUnavailable")).selections(unavailableSelections).build(),
        CompiledFragment.Builder("SubmitOfferFormFailure", listOf("SubmitOfferFormFailure")).selections(offerFormFieldSelections).build()
    ))

    /**
     * Entry point: the non-null submitOfferForm field. Its offerData argument is a
     * CompiledVariable, so its value is looked up by name in the operation's variables when
     * arguments are resolved. Renaming the operation variable means renaming it here as well.
     */
    @JvmField
    val submitOfferFormSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("submitOfferForm", SubmitOfferFormResponse.descriptor.notNull()).arguments(listOf(CompiledArgument("offerData", CompiledVariable("offerData")))).selections(submitResultSelections).build()
    )
}
