/*
 * Defines the analytics events of the offer form as a sealed hierarchy, where each subclass holds
 * the event's data and a track method that sends it to a FormTracker. A nested mapper object turns
 * form state into tracker payloads. It maps step types to step labels, a Draft to flags and
 * identifiers describing which fields are filled, and an AppError to an error message string. The
 * cancel, submit, edit and product suggestion events build the fill-state payload from their Draft
 * when track runs. The price suggestion event uses a stricter builder that throws on missing
 * fields, and its track drops the event when that happens.
 */
package app.analytics.form

import app.core.error.AppError
import app.core.error.AppError.NoNetworkError
import app.core.error.AppError.OtherError
import app.core.error.AppError.TimeoutError
import app.core.error.AppError.UnauthorizedError
import app.core.error.AppError.UnknownError
import app.listing.SellerRestriction
import app.offer2.OfferMapper
import draft.dialog.UserRestrictedException
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTracker

/**
 * The base class declares no abstract track method, so each subclass defines its own and callers
 * need the concrete type to invoke it.
 */
sealed class FormEvent {

    /**
     * Stateless conversions from form domain types into FormTracker payloads, shared by the event
     * classes below.
     */
    object FormTrackerMapper {

        /**
         * The when is used as a return value with no else branch, so a new FormStepType must be
         * given a label here before this compiles.
         */
        fun toStepFormLabel(type: FormStepType): FormTracker.StepFormLabel {
            return when (type) {
                FormStepType.PHOTO_NAME_DESCRIPTION -> FormTracker.StepFormLabel.PHOTO_NAME_DESCRIPTION
                FormStepType.CATEGORY -> FormTracker.StepFormLabel.CATEGORY
                FormStepType.PARAMETERS -> FormTracker.StepFormLabel.PRODUCT_CONDITIONS_AND_PARAMETERS
                FormStepType.CONDITIONS_OF_SALE -> FormTracker.StepFormLabel.FORMS_OF_SALE
                FormStepType.ADVERTISEMENT_OPTIONS -> FormTracker.StepFormLabel.ADVERTISEMENT_OPTIONS
                FormStepType.SUMMARY -> FormTracker.StepFormLabel.SUMMARY
            }
        }

        /**
         * Most fields are reported as filled-or-not booleans rather than their values; category,
         * offer type, quantity, promotion and bundle fields carry actual data. A null or blank
         * text field counts as unfilled. A null category id or offer type becomes an empty string,
         * a null quantity becomes 1 and null bundle upgrades become an empty list.
         */
        fun toFormData(draft: Draft): FormTracker.AnalyticsData {
            return FormTracker.AnalyticsData(
                pictures = draft.photos.photos.isNotEmpty(),
                photosReordered = draft.photos.photosReordered,
                name = !draft.name.name.isNullOrBlank(),
                description = !draft.description.descriptionPlainText.isNullOrBlank(),
                category = draft.category.id.orEmpty(),
                condition = !draft.condition.condition.isNullOrBlank(),
                parameters = draft.parameters.parametersInput.run {
                    // Parameters count as specified if any one of the input collections has
                    // an entry.
                    selected.isNotEmpty() || modifiedSingleValue.isNotEmpty() || modifiedRange.isNotEmpty()
                },
                offerType = draft.offerType.effectiveOfferType.orEmpty(),
                price = draft.price.price != null,
                quantity = draft.quantity.availableQuantity ?: 1,
                delivery = draft.deliveryOptions.modifiedDeliveryOptions.isNotEmpty(),
                location = draft.location.id.isNotBlank(),
                contact = draft.contact.run {
                    // Contact counts as filled when either a displayed phone number or a displayed
                    // email is present, even if the other is null.
                    phoneNumber.displayedPhoneNumber != null || email.displayedEmail != null
                },
                promotionId = draft.promotion.id,
                bundleId = draft.publicationPackage.id,
                bundleUpgrades = draft.publicationPackage.upgrades ?: listOf(),
                productVisible = draft.metadata.productsVisible,
            )
        }

        /**
         * A null error yields an empty string, so load events report success with an empty
         * message. OtherError sends its status code as text, so a status code of 500 becomes
         * "500".
         */
        fun toErrorMessage(error: AppError?) = when (error) {
            null -> ""
            NoNetworkError -> FormTracker.FormErrorMessage.NO_NETWORK.value
            UnauthorizedError -> FormTracker.FormErrorMessage.UNAUTHORIZED.value
            TimeoutError -> FormTracker.FormErrorMessage.TIMEOUT.value
            is OtherError -> error.statusCode.toString()
            is UnknownError.ThrowableError -> {
                // Only a throwable that maps to a seller restriction gets a specific message; any
                // other ThrowableError cause falls back to "unknown".
                mapDraftExceptionToErrorData(error.throwable) ?: "unknown"
            }
            else -> "unknown"
        }

        /**
         * Returns null for any throwable that is not a UserRestrictedException, which lets
         * toErrorMessage fall back to "unknown". The B2C-blocked and fallback restrictions share
         * the generic other-restriction message, so the tracker receives the same string for both.
         */
        private fun mapDraftExceptionToErrorData(exception: Throwable) = when (exception) {
            is UserRestrictedException -> {
                exception.userRestriction.let { restriction ->
                    when (restriction) {
                        is SellerRestriction.AllegroAgreement -> {
                            FormTracker.FormErrorMessage.USER_RESTRICTION_ALLEGRO_AGREEMENT.value
                        }
                        is SellerRestriction.SellingBlocked -> {
                            FormTracker.FormErrorMessage.USER_RESTRICTION_SELLING_BLOCKED.value
                        }
                        is SellerRestriction.InactiveAccount -> {
                            FormTracker.FormErrorMessage.USER_RESTRICTION_INACTIVE_ACCOUNT.value
                        }
                        is SellerRestriction.OutsideEuropeanUnion -> {
                            FormTracker.FormErrorMessage.USER_RESTRICTION_OUTSIDE_EUROPEAN_UNION.value
                        }
                        is SellerRestriction.RestrictionB2cBlockedSell -> {
                            FormTracker.FormErrorMessage.USER_RESTRICTION_OTHER.value
                        }
                        is SellerRestriction.Fallback -> {
                            FormTracker.FormErrorMessage.USER_RESTRICTION_OTHER.value
                        }
                    }
                }
            }
            else -> null
        }

        /**
         * Builds the price suggestion payload by running the draft through OfferMapper, so the
         * offer fields match what an offer request would contain. It throws IllegalStateException
         * when the suggestion has no ids, no suggested price and no range. It throws
         * IllegalArgumentException when any single required field is missing, and the caller
         * catches both.
         */
        fun toPriceSuggestionData(draft: Draft): FormTracker.PriceSuggestionAnalyticsData {
            val priceSuggestion = draft.priceSuggestion
            val similarOffersIds = priceSuggestion.similarOfferIds
            val priceRange = priceSuggestion.priceRange
            val suggestionPrice = priceSuggestion.suggestedPriceCents

            // Rejects only the case where all three are null; a partly filled suggestion passes
            // this check and fails further down on the specific missing field.
            if (similarOffersIds == null && suggestionPrice == null && priceRange == null) {
                throw IllegalStateException("Prices suggestion data cannot be null $priceSuggestion")
            }
            // Fields of the request data are optional wrappers unwrapped with getOrNull. Title,
            // offer type, condition and price throw when absent, while description and parameters
            // may stay null.
            val offerRequest = OfferMapper.toOfferRequest(draft).toRequestData()
            val offerData = FormTracker.PriceSuggestionAnalyticsData.Offer(
                title = offerRequest.name.getOrNull() ?: throw IllegalArgumentException("title cannot be null"),
                description = offerRequest.description.getOrNull(),
                category = FormTracker.PriceSuggestionAnalyticsData.Category(
                    id = offerRequest.categoryId.getOrNull().toString(),
                    name = draft.category.name.toString(),
                ),
                offerType = offerRequest.type.rawValue ?: throw IllegalArgumentException("offerType cannot be null"),
                condition = offerRequest.condition.getOrNull() ?: throw IllegalArgumentException("condition cannot be null"),
                parameters = offerRequest.parameters.getOrNull()?.map { param ->
                    FormTracker.PriceSuggestionAnalyticsData.Parameter(
                        id = param.id.toString(),
                        value = param.value.run {
                            // Each part of a parameter value is unwrapped on its own, so a
                            // parameter holding only text is sent with null range and selection
                            // fields.
                            FormTracker.PriceSuggestionAnalyticsData.ParameterValue(
                                text = text.getOrNull(),
                                textRangeEnd = textRangeEnd.getOrNull(),
                                selections = selections.getOrNull(),
                                textRangeStart = textRangeStart.getOrNull(),
                            )
                        },
                    )
                },
                priceCents = offerRequest.priceCents.getOrNull() ?: throw IllegalArgumentException("priceCents cannot be null"),
            )

            // The range lookup uses first, which throws NoSuchElementException when priceRange
            // matches no OfferPriceInRange value, for example when only the range is null.
            return FormTracker.PriceSuggestionAnalyticsData(
                offer = offerData,
                priceSuggestion = FormTracker.PriceSuggestionAnalyticsData.PriceSuggestion(
                    similarOffersIds = similarOffersIds ?: throw IllegalArgumentException("similarOffersIds cannot be null"),
                    suggestedPriceCents = suggestionPrice?.toInt() ?: throw IllegalArgumentException("suggestedPriceCents cannot be null"),
                    offerPriceInRange = FormTracker.PriceSuggestionAnalyticsData.OfferPriceInRange.values().first { it.value == priceRange },
                ),
                userFeedback = FormTracker.PriceSuggestionAnalyticsData.UserFeedback(
                    priceSuggestionCorrect = priceSuggestion.isSuggestionCorrect,
                ),
            )
        }
    }

    data class EntryForm(
        val entryPoint: String,
    ) : FormEvent() {
        /**
         * Sends only the entry point, with no draft, offer or error data.
         */
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormAbandoned(entryPoint)
        }
    }

    data class CancelForm(
        val draft: Draft,
    ) : FormEvent() {
        /**
         * The fill-state payload is rebuilt from the draft held by this event each time track
         * runs.
         */
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormAction(
                draftId = draft.id,
                formFieldsFilledData = FormTrackerMapper.toFormData(draft),
            )
        }
    }

    data class LoadForm(
        val entryPoint: String,
        val offerId: String?,
        val draftId: String,
        val error: AppError?,
    ) : FormEvent() {
        /**
         * The same tracker call is made with or without an error; a null error sends an empty
         * error string.
         */
        fun track(analyticsTracker: FormTracker) {
            val errorMessage = FormTrackerMapper.toErrorMessage(error)

            analyticsTracker.trackFormError(
                entryPoint = entryPoint,
                offerUuid = offerId,
                draftId = draftId,
                error = errorMessage,
            )
        }
    }

    data class LoadStepForm(
        val step: FormStepType,
        val offerId: String?,
        val draftId: String,
        val error: AppError?,
    ) : FormEvent() {
        /**
         * The arguments are passed by position, so their order must match the trackStepEvent
         * parameters: step label, offer id, draft id, then error message.
         */
        fun track(analyticsTracker: FormTracker) {
            val stepFormLabel = FormTrackerMapper.toStepFormLabel(step)
            val errorMessage = FormTrackerMapper.toErrorMessage(error)

            analyticsTracker.trackStepEvent(
                stepFormLabel,
                offerId,
                draftId,
                errorMessage,
            )
        }
    }

    data class SubmitForm(
        val draft: Draft,
        val offerId: String,
    ) : FormEvent() {
        /**
         * The offer id comes from the event here, whereas EditForm reads it from the draft's form
         * action.
         */
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormStart(
                draftId = draft.id,
                offerId = offerId,
                formFieldsFilledData = FormTrackerMapper.toFormData(draft),
            )
        }
    }

    data class EditForm(
        val draft: Draft,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            // A missing offer id on the form action is sent as an empty string instead of null.
            analyticsTracker.trackFormSave(
                draftId = draft.id,
                offerId = draft.formAction.offerId.orEmpty(),
                formFieldsFilledData = FormTrackerMapper.toFormData(draft),
            )
        }
    }

    data class StepValidation(
        val step: FormStepType,
        val errorMessages: List<String>,
    ) : FormEvent() {
        /**
         * The messages are passed through unchanged, and an empty list is still sent.
         */
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackStepErrors(
                stepFormLabel = FormTrackerMapper.toStepFormLabel(step),
                errorMessages = errorMessages,
            )
        }
    }

    data class PriceSuggestionData(
        val draft: Draft,
    ) : FormEvent() {
        /**
         * Any exception thrown while building the payload, including the missing-field checks and
         * failures inside OfferMapper, is caught by runCatching. In that case trackPriceSuggestion
         * is never called and no error is reported.
         */
        fun track(analyticsTracker: FormTracker) {
            runCatching {
                FormTrackerMapper.toPriceSuggestionData(draft)
            }.onSuccess { priceSuggestionData ->
                analyticsTracker.trackPriceSuggestion(
                    data = priceSuggestionData,
                )
            }
        }
    }

    data class ShowProductSuggestions(
        val draft: Draft,
        val offerProductsIds: List<String>,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            // Sends the shown product ids together with the draft's fill state.
            analyticsTracker.trackFormSubmitted(
                draftId = draft.id,
                productIds = offerProductsIds,
                formFieldsFilledData = FormTrackerMapper.toFormData(draft),
            )
        }
    }
}
