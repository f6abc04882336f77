/*
 * Validates each step of an offer form against a GraphQL backend and turns the per-field messages
 * in the answer into FormError values. Each validate method packs its step's data into an
 * OfferData input, runs one query through the Apollo client held by the injected OfferTypeParser,
 * and keeps only the response fields that carry an error message, so an empty set means the step
 * passed. validateAndSubmitForm sends a mutation instead and maps its failure, creation, edit or
 * unavailable outcome onto a FormResult. The class holds no mutable state, so the methods can be
 * called in any order.
 */
package app.draft

import advertisement.options.SyvoZaValidationData
import app.categories.CategoryValidationData
import app.conditions.DraraRixValidationData
import form.draft.DraftValidator as ValidationRepository
import formerrors.ErrorHandler
import app.form.FormError
import app.form.FormResult
import app.form.OfferFormCoinsPromo
import app.form.OfferFormData
import app.form.Parameter
import app.form.SubmitFormSuccessMetadata
import app.form.data.OfferTypeParser
import com.apollographql.apollo3.api.Optional
import app.schema.DeliveryOptionSelection
import app.schema.OfferData
import app.schema.ParameterSelection
import app.schema.ParameterValue
import app.schema.PublicationPackageSelection
import app.graphql2.ZenreRixSubmitMutation
import app.graphql2.ValidateSyvoZaQuery
import app.graphql2.ValidateDraraRixQuery
import app.graphql2.ValidateNameAndDescriptionQuery
import app.graphql2.ValidateProductConditionAndParametersQuery
import app.graphql2.ValidateStepCategoryQuery
import form.namedescription.NameDescriptionValidationData
import apollo3.unwrap
import offer.parameters.ParametersValidationData
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType
import price.toCents

class ValidationRepositoryImpl(
    private val mapper: OfferTypeParser,
    private val errorHandler: ErrorHandler
) : ValidationRepository {

    override suspend fun validateSelectCategory(
        validationData: CategoryValidationData
    ): Set<FormError> {
        // Only category, offer id and type are set, so the other OfferData fields keep their
        // constructor defaults.
        val request = ValidateStepCategoryQuery(
            offerData = OfferData(
                categoryId = Optional.Present(validationData.categoryId),
                offerId = Optional.Present(validationData.offerId),
                type = OfferTypeParser.fromRawValue(validationData.offerType)
            )
        )
        // setOf holds one possibly-null entry, and filterNotNullTo drops it when the category has
        // no error message, which leaves an empty set for a valid category.
        return mapper.apolloClient.query(request).execute().unwrap().validateOfferForm.let {
            setOf(it.categoryId.errorMessage?.let(FormError::Category))
        }.filterNotNullTo(mutableSetOf())
    }

    override suspend fun validateParameters(
        validationData: ParametersValidationData
    ): Set<FormError> {
        // Any empty input is left out of the request, not sent as an empty list: energy class,
        // choice, text and range parameters are each checked below.
        val request = ValidateProductConditionAndParametersQuery(
            offerData = OfferData(
                categoryId = Optional.Present(validationData.categoryId),
                type = OfferTypeParser.fromRawValue(validationData.offerType),
                condition = Optional.Present(validationData.condition.takeIf(String::isNotBlank)),
                energyEfficiencyClassParameters = validationData.parametersInput.energyEfficiencyParameterSelected
                    ?.takeIf { it.selected.isNotEmpty() }
                    ?.let { energy ->
                        energy.selected.map { it.id }
                            .let { choiceIds ->
                                ParameterSelection(
                                    id = energy.id,
                                    type = ParameterType.SELECTION_INPUT,
                                    value = ParameterValue(
                                        selections = Optional.Present(choiceIds)
                                    )
                                )
                            }
                            .let { Optional.Present(listOf(it)) }
                    }
                    ?: Optional.Absent,
                parameters = validationData.parametersInput.run {
                    // A choice parameter whose selection list is empty is dropped. Each remaining
                    // map key becomes one SELECTION_INPUT carrying the ids of its chosen items,
                    // e.g. key "12" with items a and b gives selections [a, b].
                    val selections = selected.filterNot { it.value.isEmpty() }.map { (key, value) ->
                        ParameterSelection(
                            id = key,
                            type = ParameterType.SELECTION_INPUT,
                            value = ParameterValue(
                                selections = Optional.Present(value.map(Parameter.ChoiceParameter.ChoiceItem::id))
                            )
                        )
                    }

                    // Text values that are empty or only whitespace are skipped, so clearing a
                    // text field removes it from the request.
                    val textParameterSelections = modifiedSingleValue
                        .filterNot { it.value.isBlank() }
                        .map { (key, value) ->
                            ParameterSelection(
                                id = key,
                                type = ParameterType.TEXT_INPUT,
                                value = ParameterValue(text = Optional.Present(value))
                            )
                        }

                    val selectionsWithText = textParameterSelections + selections

                    // Range entries are not filtered and always go out as TEXT_INPUT_RANGE, with
                    // the pair's first and second values as the range start and end.
                    val rangeParameterSelections = modifiedRange.map { (key, value) ->
                        ParameterSelection(
                            id = key,
                            type = ParameterType.TEXT_INPUT_RANGE,
                            value = ParameterValue(
                                textRangeStart = Optional.Present(value.first),
                                textRangeEnd = Optional.Present(value.second),
                            )
                        )
                    }

                    // The list order is range entries first, then text entries, then choice
                    // entries.
                    val allSelections = rangeParameterSelections + selectionsWithText

                    // With no selection of any kind the parameters field is Optional.Absent, so it
                    // is omitted from the query rather than sent as an empty list.
                    if (allSelections.isNotEmpty()) {
                        Optional.Present(allSelections)
                    } else {
                        Optional.Absent
                    }
                }
            )
        )
        // The condition and parameters errors are collected in a list, and filterNotNullTo turns
        // that list into a set without nulls.
        return mapper.apolloClient.query(request).execute().unwrap().validateOfferForm.run {
            listOf(
                condition.errorMessage?.let(FormError::Condition),
                parameters.run {
                    // Example: errorList [{id 5, "Required"}, {id 7, null}] with no top-level
                    // message gives Parameters(message = null, errors = {"5" to "Required"}).
                    takeIf {
                        parameters.errorList.any { it?.errorMessage != null } || it.errorMessage != null
                    }?.let {
                        FormError.Parameters(
                            message = it.errorMessage,
                            errors = it.errorList.mapNotNull { error -> error?.errorMessage?.let { error.id.toString() to it } }.toMap()
                        )
                    }
                }
            ).filterNotNullTo(mutableSetOf())
        }
    }

    override suspend fun validateNameDescription(
        validationData: NameDescriptionValidationData
    ): Set<FormError> {
        // Blank name or description is wrapped as Optional.Present(null), so the field is sent as
        // an explicit null instead of being omitted.
        val request = ValidateNameAndDescriptionQuery(
            offerData = OfferData(
                name = Optional.Present(validationData.name?.takeIf(String::isNotBlank)),
                description = Optional.Present(
                    validationData.description?.takeIf(String::isNotBlank)
                ),
                type = OfferTypeParser.fromRawValue(validationData.offerType)
            )
        )

        // The name and description errors are mapped separately, so the result holds zero, one or
        // two entries.
        return mapper.apolloClient.query(request).execute().unwrap().validateOfferForm.let {
            setOf(
                it.name.errorMessage?.let(FormError::Name),
                it.description.errorMessage?.let(FormError::Description)
            )
        }.filterNotNullTo(mutableSetOf())
    }

    override suspend fun validateDraraRix(
        validationData: DraraRixValidationData
    ): Set<FormError> {
        // Contact, location, quantity, price and delivery data for the offer are validated
        // together in this one query.
        val request = ValidateDraraRixQuery(
            offerData = OfferData(
                categoryId = Optional.Present(validationData.categoryId),
                offerId = Optional.Present(validationData.offerId),
                deliveryOptions = Optional.Present(
                    validationData.deliveryOptions.map { (key, value) ->
                        DeliveryOptionSelection(key, priceCents = value.toCents() ?: 0)
                    }
                ),
                email = Optional.Present(validationData.email),
                locationId = Optional.Present(validationData.locationId.takeIf(String::isNotBlank)),
                phoneNumber = Optional.Present(validationData.phoneNumber),
                priceCents = validationData.price.toCents()?.let { Optional.Present(it) } ?: Optional.Absent,
                quantity = Optional.Present(validationData.quantity),
                type = OfferTypeParser.fromRawValue(validationData.offerType)
            )
        )
        // Each response field maps to at most one FormError. Fields without a message become null
        // and are removed by filterNotNullTo at the end.
        return mapper.apolloClient.query(request).execute().unwrap().validateOfferForm.let {
            setOf(
                // A category error is reported as a type error when no type error is present
                it.type.errorMessage?.let(FormError::Type) ?: it.categoryId.errorMessage?.let(FormError::Type),
                it.priceCents.errorMessage?.let(FormError::Price),
                it.quantity.errorMessage?.let(FormError::Quantity),
                it.deliveryOptions.run {
                    // A delivery error appears when the top-level message or any per-option
                    // message is set. Per-option messages are keyed by the option id as a string.
                    takeIf {
                        errorList.any { it?.errorMessage != null } || it.errorMessage != null
                    }?.let {
                        FormError.DeliveryMethods(
                            message = it.errorMessage,
                            errors = it.errorList.mapNotNull { error -> error?.errorMessage?.let { error.id.toString() to it } }.toMap()
                        )
                    }
                },
                it.locationId.errorMessage?.let(FormError::Location),
                it.phoneNumber.errorMessage?.let(FormError::PhoneNumber),
                it.email.errorMessage?.let(FormError::Email)
            )
        }.filterNotNullTo(mutableSetOf())
    }

    override suspend fun validateSyvoZa(
        validationData: SyvoZaValidationData
    ): Set<FormError> {
        // The promotion and publication package chosen for the offer are checked here together
        // with its category, id and type.
        val request = ValidateSyvoZaQuery(
            offerData = OfferData(
                categoryId = Optional.Present(validationData.categoryId),
                offerId = Optional.Present(validationData.offerId),
                type = OfferTypeParser.fromRawValue(validationData.offerType),
                promotionId = Optional.Present(validationData.promotionId),
                publicationPackage = Optional.Present(
                    validationData.publicationPackageId?.run {
                        PublicationPackageSelection(
                            id = this,
                            upgrades = Optional.Present(validationData.publicationPackageUpgrades)
                        )
                    })
            )
        )
        // Only the promotion and publication package fields are read, so other errors in the
        // response are ignored by this step.
        return mapper.apolloClient.query(request).execute().unwrap().validateOfferForm.let {
            listOf(
                it.promotionId.errorMessage?.let(FormError::Promotion),
                it.publicationPackage.errorMessage?.let(FormError::PublicationPackage),
            )
        }.filterNotNullTo(mutableSetOf())
    }

    /**
     * The whole form is turned into request data by toRequestData and sent as a single mutation.
     */
    override suspend fun validateAndSubmitForm(validationData: OfferFormData): FormResult {
        val request = ZenreRixSubmitMutation(
            offerData = validationData.toRequestData()
        )
        // The response may be null, which is why every following access uses safe calls.
        val response = mapper.apolloClient.mutation(request).execute().unwrap().submitOfferForm

        // Field errors are gathered only from the failure variant. A failure that carries no field
        // messages yields an empty set and falls through to the checks below.
        val error = if (response?.onSubmitOfferFormFailure != null) {
            response.onSubmitOfferFormFailure!!.run {
                listOf(
                    this.mainPhotoId.errorMessage?.let(FormError::MainPhoto),
                    this.photoIds.errorMessage?.let(FormError::Photos),
                    this.name.errorMessage?.let(FormError::Name),
                    this.categoryId.errorMessage?.let(FormError::Category),
                    this.description.errorMessage?.let(FormError::Description),
                    this.condition.errorMessage?.let(FormError::Condition),
                    this.locationId.errorMessage?.let(FormError::Location),
                    this.phoneNumber.errorMessage?.let(FormError::PhoneNumber),
                    this.email.errorMessage?.let(FormError::Email),
                    this.priceCents.errorMessage?.let(FormError::Price),
                    this.quantity.errorMessage?.let(FormError::Quantity),
                    this.promotionId.errorMessage?.let(FormError::Promotion),
                    this.type.errorMessage?.let(FormError::Type),
                    this.publicationPackage.errorMessage?.let(FormError::PublicationPackage),
                    deliveryOptions.run {
                        takeIf {
                            deliveryOptions.errorList.any { it?.errorMessage != null } || it.errorMessage != null
                        }?.let {
                            FormError.DeliveryMethods(
                                message = it.errorMessage,
                                errors = it.errorList.mapNotNull { error -> error?.errorMessage?.let { error.id.toString() to it } }.toMap()
                            )
                        }
                    },
                    parameters.run {
                        // A parameters error is produced when either the top-level message or any
                        // per-parameter message is set. Entries without a message are left out of
                        // the map. If an id repeats, toMap keeps the last
                        // entry.
                        takeIf {
                            parameters.errorList.any { it?.errorMessage != null } || parameters.errorMessage != null
                        }?.let {
                            FormError.Parameters(
                                message = it.errorMessage,
                                errors = it.errorList.mapNotNull { error -> error?.errorMessage?.let { error.id.toString() to it } }.toMap()
                            )
                        }
                    }
                )
            }.filterNotNullTo(mutableSetOf())
        } else emptySet<FormError>()

        // The numeric id is turned into a string. The coins promo is set only when both coinsPromo
        // and its nested offerFormCoinsPromo are present.
        val success = response?.onSubmitOfferFormSuccess?.let {
            SubmitFormSuccessMetadata(
                id = it.id.toString(),
                slug = it.slug,
                itemUrl = it.itemUrl,
                offerFormCoinsPromo = it.coinsPromo?.offerFormCoinsPromo?.run {
                    OfferFormCoinsPromo(
                        grantedCoins = grantedCoins,
                        nextCoinsAvailable = nextCoinsAvailable,
                        collectCoinsUrl = collectCoinsUrl
                    )
                },
                shouldShowSmartLanralix = it.smartLanralix != null
            )
        }

        val successEdit = response?.onSubmitOfferFormEditSuccess

        // Order decides the result: field errors win, then creation success, then edit success.
        // When none apply, the unavailable message is used, and if that is missing too, error
        // throws an IllegalStateException naming the response, which also happens for a null
        // response.
        return when {
            error.isNotEmpty() -> FormResult.ValidationErrors(error)
            success != null -> FormResult.Success(success)
            successEdit != null -> FormResult.SuccessEdit(successEdit.successMessage)
            else -> FormResult.Error(
                response?.onSubmitOfferFormUnavailable?.message
                    ?: error("Unknown state of submit form $response")
            )
        }
    }
}
