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
import kotlin.jvm.internal.G_2
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTracker

/**
 * Each subtype holds what one analytics event needs and sends it through the FormTracker passed to
 * track().
 */
sealed class FormEvent {

    object FormTrackerMapper {

        /**
         * The when has no else, so a new FormStepType will not compile until it gets a label here.
         * PARAMETERS and CONDITIONS_OF_SALE map to differently named labels.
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
         * Reduces the draft to presence flags for analytics. An unset quantity is reported as 1
         * and missing upgrades as an empty list. Category and offer type fall back to empty
         * strings.
         */
        fun toFormData(draft: Draft): FormTracker.AnalyticsData {
            return FormTracker.AnalyticsData(
                isPhotos = draft.photos.savedPhotos.isNotEmpty(),
                hasPhotosReordered = draft.photos.photosReordered,
                isTitle = G_2.e(draft.name.value),
                isDescription = G_2.e(draft.description.value),
                category = draft.category.id.orEmpty(),
                isCondition = G_2.e(draft.condition.value),
                isSpecifiedParameters = draft.parameters.parametersInput.run {
                    // Parameters count as specified if any one of the four input collections has
                    // an entry.
                    selectedValues.isNotEmpty() || textValues.isNotEmpty() ||
                        rangeFromValues.isNotEmpty() || rangeToValues.isNotEmpty()
                },
                offerType = draft.offerType.offerSlug.orEmpty(),
                isSpecifiedPrice = draft.price.value != null,
                quantity = draft.quantity.value ?: 1,
                isDeliveryOption = draft.deliveryOptions.value.isNotEmpty(),
                isLocalization = draft.location.value.isNotBlank(),
                isContactInfo = draft.contact.run {
                    // Either a phone number or an email is enough to count as contact info.
                    phoneNumber.value != null || email.value != null
                },
                promotion = draft.promotion.value,
                packageType = draft.publicationPackage.id,
                upgrades = draft.publicationPackage.upgrades ?: listOf(),
                upload = draft.metadata.value,
            )
        }

        /**
         * A null error maps to an empty string. OtherError reports its status code, so 404 becomes
         * "404". Throwable errors that are not a user restriction, and any other subtype, become
         * "unknown".
         */
        fun toErrorMessage(error: AppError?) = when (error) {
            null -> ""
            NoNetworkError -> FormTracker.FormErrorMessage.NO_NETWORK.value
            UnauthorizedError -> FormTracker.FormErrorMessage.UNAUTHORIZED.value
            TimeoutError -> FormTracker.FormErrorMessage.TIMEOUT.value
            is OtherError -> error.statusCode.toString()
            is UnknownError.ThrowableError -> {
                mapDraftExceptionToErrorData(error.throwable) ?: "unknown"
            }
            else -> "unknown"
        }

        /**
         * Returns null for anything but UserRestrictedException, so the caller falls back to
         * "unknown". The inner when has no else, so each new SellerRestriction subtype needs a
         * branch. RestrictionB2cBlockedSell and Fallback both report USER_RESTRICTION_OTHER.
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
         * Succeeds only when every part is present. The check below rejects only the case where
         * all three suggestion fields are missing at once. Each field still throws
         * IllegalArgumentException when absent, and so do title, offer type, condition and price
         * from the built request.
         */
        fun toPriceSuggestionData(draft: Draft): FormTracker.PriceSuggestionAnalyticsData {
            val priceSuggestion = draft.priceSuggestion
            val similarOffersIds = priceSuggestion.similarOfferIds
            val priceRange = priceSuggestion.priceRange
            val suggestionPrice = priceSuggestion.suggestedPriceCents

            if (similarOffersIds == null && suggestionPrice == null && priceRange == null) {
                throw IllegalStateException("Prices suggestion data cannot be null $priceSuggestion")
            }
            // Offer fields are read from the request built from the draft, so they match what
            // OfferMapper produces for it.
            val offerRequest = OfferMapper.toOfferRequest(draft).build()
            val offerData = FormTracker.PriceSuggestionAnalyticsData.Offer(
                nameOffer = offerRequest.name.value as? String ?: throw IllegalArgumentException("title cannot be null"),
                descriptionOffer = offerRequest.description.value,
                category = FormTracker.PriceSuggestionAnalyticsData.Category(
                    id = offerRequest.categoryId.value.toString(),
                    name = draft.category.name.toString(),
                ),
                offerType = offerRequest.type.rawValue ?: throw IllegalArgumentException("offerType cannot be null"),
                condition = offerRequest.condition.value as? String ?: throw IllegalArgumentException("condition cannot be null"),
                parameters = offerRequest.parameters.value?.map { param ->
                    FormTracker.PriceSuggestionAnalyticsData.Parameter(
                        id = param.id.toString(),
                        value = param.value.run {
                            FormTracker.PriceSuggestionAnalyticsData.ParameterValue(
                                valueText = text.value,
                                rangeEnd = textRangeEnd.value,
                                valueSelect = selections.value,
                                rangeStart = textRangeStart.value,
                            )
                        },
                    )
                },
                priceCents = offerRequest.priceCents.value?.toInt() ?: throw IllegalArgumentException("priceCents cannot be null"),
            )

            // first throws NoSuchElementException when no OfferPriceInRange value equals
            // priceRange.
            return FormTracker.PriceSuggestionAnalyticsData(
                offer = offerData,
                priceSuggestion = FormTracker.PriceSuggestionAnalyticsData.PriceSuggestion(
                    similarOffersIds = similarOffersIds ?: throw IllegalArgumentException("similarOffersIds cannot be null"),
                    suggestionLowerThan = suggestionPrice?.toInt() ?: throw IllegalArgumentException("suggestedPriceCents cannot be null"),
                    offerPriceInRange = FormTracker.PriceSuggestionAnalyticsData.OfferPriceInRange.values().first { it.value == priceRange },
                ),
                userFeedback = FormTracker.PriceSuggestionAnalyticsData.UserFeedback(
                    isPriceCorrect = priceSuggestion.isSuggestionCorrect,
                ),
            )
        }
    }

    data class EntryForm(
        val entryPoint: String,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormAbandoned(entryPoint)
        }
    }

    data class CancelForm(
        val draft: Draft,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormAction(
                formId = draft.id,
                analyticsData = FormTrackerMapper.toFormData(draft),
            )
        }
    }

    data class LoadForm(
        val entryPoint: String,
        val offerId: String?,
        val draftId: String,
        val error: AppError?,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            // An absent error is still sent, as an empty message.
            val errorMessage = FormTrackerMapper.toErrorMessage(error)

            analyticsTracker.trackFormError(
                entryPoint = entryPoint,
                offerId = offerId,
                formId = draftId,
                errorMessage = errorMessage,
            )
        }
    }

    data class LoadStepForm(
        val step: FormStepType,
        val offerId: String?,
        val draftId: String,
        val error: AppError?,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            val stepFormLabel = FormTrackerMapper.toStepFormLabel(step)
            // A null error becomes an empty string here too, as in LoadForm.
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
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormStart(
                formId = draft.id,
                offerId = offerId,
                analyticsData = FormTrackerMapper.toFormData(draft),
            )
        }
    }

    data class EditForm(
        val draft: Draft,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormSave(
                formId = draft.id,
                offerId = draft.id,
                analyticsData = FormTrackerMapper.toFormData(draft),
            )
        }
    }

    data class StepValidation(
        val step: FormStepType,
        val errorMessages: List<String>,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackStepErrors(
                stepName = FormTrackerMapper.toStepFormLabel(step),
                errorMessages = errorMessages,
            )
        }
    }

    data class PriceSuggestionData(
        val draft: Draft,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            // Any exception from building the data, including the missing-field checks, is
            // swallowed and the event is skipped. Failures inside trackPriceSuggestion still
            // propagate.
            runCatching {
                FormTrackerMapper.toPriceSuggestionData(draft)
            }.onSuccess { priceSuggestionData ->
                analyticsTracker.trackPriceSuggestion(
                    priceSuggestionData = priceSuggestionData,
                )
            }
        }
    }

    data class ShowProductSuggestions(
        val draft: Draft,
        val offerProductsIds: List<String>,
    ) : FormEvent() {
        fun track(analyticsTracker: FormTracker) {
            analyticsTracker.trackFormSubmitted(
                formId = draft.id,
                offerProductsIds = offerProductsIds,
                analyticsData = FormTrackerMapper.toFormData(draft),
            )
        }
    }
}
