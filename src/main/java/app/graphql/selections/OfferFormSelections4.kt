package app.graphql.selections

import factories.ListFactory
import factories.NoDirectives
import app.graphql.fields.CoinsFields
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.GraphqlVariableArgument
import graphql.InlineFragment
import graphql.Selection
import ui.layout.ConditionalSelections
import app.schema.BinaryId
import app.schema.InputValidation
import app.schema.InputValidationList
import app.schema.OfferFormCoinsPromo
import app.schema.SmartLanralix
import app.schema.StringType
import app.schema.SubmitOfferFormResponse
import utils.CollectionUtils
import wrappers.GraphqlTypeWrapper

// Compiled selection sets for the submitOfferForm mutation and its result types.
object OfferFormSelections4 {
    /**
     * Selections on the nullable coinsPromo field: __typename plus the conditional selections
     * under the OfferFormCoinsPromo type condition. CoinsFields.coinsSelections is passed in both
     * positions. This list must stay above offerFormSelections, which nests it.
     */
    @JvmField
    val coinsPromoSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            CoinsFields.coinsSelections,
            "selections",
            "OfferFormCoinsPromo",
            CollectionUtils.singletonList("OfferFormCoinsPromo"),
            CoinsFields.coinsSelections
        )
    ))

    /**
     * Only __typename is selected for smartLanralix. The response shows whether the nullable
     * field is set and what its type is, and nothing more.
     */
    @JvmField
    val typenameSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    /**
     * Fields of SubmitOfferFormSuccess. id, slug and itemUrl are non-null. coinsPromo and
     * smartLanralix may be null and carry their own nested lists declared above.
     */
    @JvmField
    val offerFormSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "id",
            GraphqlTypes.nonNull(BinaryId.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "slug",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "itemUrl",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "coinsPromo",
            OfferFormCoinsPromo.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            coinsPromoSelections
        ),
        CompiledField(
            "smartLanralix",
            SmartLanralix.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            typenameSelections
        )
    ))

    /**
     * Fields of SubmitOfferFormEditSuccess; all three are non-null.
     */
    @JvmField
    val editSuccessSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "id",
            GraphqlTypes.nonNull(BinaryId.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "itemUrl",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "successMessage",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    /**
     * SubmitOfferFormUnavailable selects a single non-null message.
     */
    @JvmField
    val unavailableSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "message",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    /**
     * Each form input has its own single-field errorMessage list, and the field is nullable in
     * every case. They are separate instances, so changing one input's selection leaves the others
     * untouched.
     */
    @JvmField
    val mainPhotoErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val photoIdsErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val nameErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val categoryErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val descriptionErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val conditionErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    /**
     * Items of the parameters errorList, where both id and errorMessage are nullable. This holds
     * the same fields as errorItemListSelections but is a separate list, so the two can change
     * independently.
     */
    @JvmField
    val errorItemSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "id",
            BinaryId.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    /**
     * Selections on the parameters InputValidationList: a message for the whole input, plus
     * errorList with one entry per item.
     */
    @JvmField
    val errorListSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "errorList",
            GraphqlTypeWrapper.nonNullList(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            errorItemSelections
        )
    ))

    @JvmField
    val locationErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val phoneErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val emailErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val priceErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val quantityErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val typeErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    /**
     * Items of the deliveryOptions errorList. Kept apart from errorItemSelections so delivery and
     * parameter errors can select different fields.
     */
    @JvmField
    val errorItemListSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "id",
            BinaryId.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    /**
     * Selections on deliveryOptions. It has the same fields as errorListSelections, but errorList
     * comes first here. GraphQL returns fields in selection order.
     */
    @JvmField
    val deliveryErrorSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "errorList",
            GraphqlTypeWrapper.nonNullList(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            errorItemListSelections
        ),
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    @JvmField
    val promotionErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    @JvmField
    val publicationErrorSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "errorMessage",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    /**
     * Selections on SubmitOfferFormFailure, with one validation object per form input. All sixteen
     * are declared non-null, so a failure response holds every one of them. Inputs typed
     * InputValidation select only errorMessage, while parameters and deliveryOptions use
     * InputValidationList and also select errorList. Object properties initialize top to bottom,
     * so this list must stay below every list it nests.
     */
    @JvmField
    val offerFormFieldSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "mainPhotoId",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            mainPhotoErrorSelections
        ),
        CompiledField(
            "photoIds",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            photoIdsErrorSelections
        ),
        CompiledField(
            "name",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            nameErrorSelections
        ),
        CompiledField(
            "categoryId",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            categoryErrorSelections
        ),
        CompiledField(
            "description",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            descriptionErrorSelections
        ),
        CompiledField(
            "condition",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            conditionErrorSelections
        ),
        CompiledField(
            "parameters",
            GraphqlTypes.nonNull(InputValidationList.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            errorListSelections
        ),
        CompiledField(
            "locationId",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            locationErrorSelections
        ),
        CompiledField(
            "phoneNumber",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            phoneErrorSelections
        ),
        CompiledField(
            "email",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            emailErrorSelections
        ),
        CompiledField(
            "priceCents",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            priceErrorSelections
        ),
        CompiledField(
            "quantity",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            quantityErrorSelections
        ),
        CompiledField(
            "type",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            typeErrorSelections
        ),
        CompiledField(
            "deliveryOptions",
            GraphqlTypes.nonNull(InputValidationList.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            deliveryErrorSelections
        ),
        CompiledField(
            "promotionId",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            promotionErrorSelections
        ),
        CompiledField(
            "publicationPackage",
            GraphqlTypes.nonNull(InputValidation.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            publicationErrorSelections
        )
    ))

    /**
     * Selections on the SubmitOfferFormResponse result. GraphQL sets __typename to the concrete
     * result type, and only the inline fragment whose type condition matches it adds fields. A
     * response therefore carries exactly one of the success, edit-success, unavailable or failure
     * field sets. A new result type needs its own fragment here, or it comes back with __typename
     * alone.
     */
    @JvmField
    val submitResultSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        InlineFragment("SubmitOfferFormSuccess", CollectionUtils.singletonList("SubmitOfferFormSuccess"), offerFormSelections),
        InlineFragment("SubmitOfferFormEditSuccess", CollectionUtils.singletonList("SubmitOfferFormEditSuccess"), editSuccessSelections),
        InlineFragment("SubmitOfferFormUnavailable", CollectionUtils.singletonList("SubmitOfferFormUnavailable"), unavailableSelections),
        InlineFragment("SubmitOfferFormFailure", CollectionUtils.singletonList("SubmitOfferFormFailure"), offerFormFieldSelections)
    ))

    /**
     * Root field of the mutation. Its offerData argument is bound to a variable named offerData,
     * so the operation must declare and supply a variable of exactly that name. The result is
     * non-null and is expanded by submitResultSelections.
     */
    @JvmField
    val submitOfferFormSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "submitOfferForm",
            GraphqlTypes.nonNull(SubmitOfferFormResponse.type),
            null,
            NoDirectives.INSTANCE,
            ConditionalSelections.argumentList(
                "offerData",
                GraphqlVariableArgument("offerData")
            ),
            submitResultSelections
        )
    )
}
