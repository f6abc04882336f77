/*
 * Turns one fetch-and-sync result into the next form view state. It first records the outcome on
 * the view model's step tracker and requests nearby pickup points for the draft's location. It
 * then copies server data (offer types, location entries, delivery groups, price suggestion) and
 * draft data (price, quantity, contact, delivery choices, field errors) into the state. The class
 * is a function of previous state and result, so a state collector can fold each emission in.
 * Draft data wins over server data where both exist, and formErrors gathers each draft section's
 * error message into one set.
 */
package app.drararix.viewmodel

import app.conditions.DraraRixFromDraft as ConditionsOfArrangementSyncData
import app.conditions.DraraRixSyncData
import app.conditions.EuContactData
import app.conditions.LocationEntry
import app.core.error.AppError
import app.core.result.Result
import app.core.result.errorOrNull
import app.core.result.getOrNull
import app.delivery.ModifiedDeliveryOptionData as DeliveryOption
import app.form.FormError
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

/**
 * Holds the view model only to reach its step tracker and pickup-point lookup; nothing else is
 * kept between calls.
 */
internal class FetchAndSyncCollector(
    private val viewModel: DraraRixViewModel
) : (DraraRixViewState, Result<AppError, DraraRixSyncData>) -> DraraRixViewState {

    override fun invoke(
        state: DraraRixViewState,
        result: Result<AppError, DraraRixSyncData>
    ): DraraRixViewState {
        // Passes the result's error, or null when there is none, together with a fixed false flag.
        viewModel.stepTracker.updateState(false, result.errorOrNull())
        // When the result carries no value, every server and draft lookup below yields null, so
        // the fields fall back to null, false or empty collections.
        val value = result.getOrNull()
        val draraRixSyncDataServer = value?.fromServer
        val draraRixSyncDataDraft = value?.fromDraft

        val locationId = draraRixSyncDataDraft?.location?.id
        // Runs on every result, even when the draft has no location, in which case null is passed.
        viewModel.getNearbyPickupPoints(locationId = locationId)

        // Mapped once here and reused for both priceNegotiableEnabled and the offerTypes field.
        val offerTypeList = draraRixSyncDataServer?.offerTypes
            ?.map(DraraRixViewState.ViewStateUtils::toOfferType)

        // Fields not named here keep their previous values. selectedOfferTypeId prefers the
        // draft's effective offer type and falls back to the first server offer type marked
        // selected. Phone number and email prefer the previous value over the typed one.
        // offerTypePromotionSpecified is true only for a non-blank promotion id, so null or "   "
        // give false. modifiedDeliveryOptions are copied, narrowed by filterByParcelGroup for the
        // draft's effective offer type, and turned into a set, so options equal by equals
        // collapse.
        return state.copy(
            error = result.errorOrNull(),
            price = draraRixSyncDataDraft?.price?.price,
            priceNegotiable = draraRixSyncDataDraft?.price?.negotiable ?: false,
            priceNegotiableEnabled = DraraRixViewState.ViewStateUtils.isQuantityValid(
                offerTypes = offerTypeList,
                quantity = draraRixSyncDataDraft
                    ?.quantity
                    ?.availableQuantity
            ),
            quantity = draraRixSyncDataDraft?.quantity?.availableQuantity,
            offerTypesVisible = draraRixSyncDataServer?.offerTypesVisible ?: false,
            offerTypePromotionSpecified = !draraRixSyncDataDraft?.promotion?.id.isNullOrBlank(),
            locationFieldTitle = draraRixSyncDataServer?.locationFieldTitle,
            isOfferEdition = draraRixSyncDataDraft
                ?.formAction is Draft.FormAction.Edit,
            priceSuggestion = draraRixSyncDataServer?.priceSuggestion,
            phoneNumber = DraraRixViewState.PhoneNumber(
                draraRixSyncDataDraft
                    ?.contact
                    ?.phoneNumber
                    ?.let { phoneNumber -> phoneNumber.previousPhoneNumber ?: phoneNumber.typedPhoneNumber },
                draraRixSyncDataDraft
                    ?.contact
                    ?.phoneNumber
                    ?.isValid ?: false,
                draraRixSyncDataDraft
                    ?.contact
                    ?.phoneNumber
                    ?.showType
            ),
            email = DraraRixViewState.Email(
                draraRixSyncDataDraft
                    ?.contact
                    ?.email
                    ?.let { email -> email.previousUserEmail ?: email.typedUserEmail },
                draraRixSyncDataDraft
                    ?.contact
                    ?.email
                    ?.isValid ?: false,
                draraRixSyncDataDraft
                    ?.contact
                    ?.email
                    ?.showType
            ),
            euContactData = draraRixSyncDataDraft
                ?.contact
                ?.euContactInfo
                ?.let { euContactInfo ->
                    EuContactData(
                        euContactInfo.name,
                        euContactInfo.address,
                        euContactInfo.city,
                        euContactInfo.zipCode,
                        euContactInfo.phoneNumber,
                        euContactInfo.email
                    )
                },
            currentParcelGroupId = draraRixSyncDataDraft
                ?.deliveryOptions
                ?.selectedParcelGroupId,
            validationErrors = draraRixSyncDataDraft?.let(::formErrors).orEmpty(),
            offerTypes = offerTypeList.orEmpty(),
            remoteLocationEntries = draraRixSyncDataServer?.locationEntries.orEmpty(),
            localLocationEntries = draraRixSyncDataDraft
                ?.location
                ?.localEntries?.map { location ->
                    LocationEntry(location.id, location.locationDescription, location.sourceDescription)
                }
                .orEmpty(),
            selectedOfferTypeId = draraRixSyncDataDraft
                ?.offerType
                ?.effectiveOfferType
                ?: draraRixSyncDataServer
                    ?.offerTypes
                    ?.firstOrNull { offerType ->
                        offerType.selected
                    }?.id,
            selectedLocationId = locationId,
            deliveryParcelGroups = draraRixSyncDataServer?.deliveryParcelGroups.orEmpty(),
            nonFacilitatedDeliveryOptions = draraRixSyncDataServer
                ?.nonFacilitatedDeliveryOptions.orEmpty(),
            deliveryOptions = draraRixSyncDataDraft
                ?.deliveryOptions,
            modifiedDeliveryOptions = draraRixSyncDataDraft
                ?.deliveryOptions
                ?.modifiedDeliveryOptions
                ?.map { option ->
                    DeliveryOption(
                        option.deliveryOptionId,
                        option.parcelGroupId,
                        option.title,
                        option.supportedOfferTypes,
                        option.currentPrice,
                        option.selected
                    )
                }
                ?.let { options ->
                    DraraRixViewState.ViewStateUtils.filterByParcelGroup(
                        offerTypeId = draraRixSyncDataDraft
                            .offerType
                            .effectiveOfferType,
                        options = options
                    ).toSet()
                }.orEmpty()
        )
    }

    /**
     * Builds the validation-error set for one draft; only sections that report an error contribute
     * an entry.
     */
    private fun formErrors(
        conditionsOfArrangementSyncData: ConditionsOfArrangementSyncData
    ): Set<FormError> {
        // setOfNotNull drops the null entries. A draft whose only message is on price yields a
        // one-element set holding FormError.Price. The delivery entry appears when either its
        // message or its list of validation errors is present, and it carries both.
        return setOfNotNull(
            conditionsOfArrangementSyncData
                .offerType
                .errorMessage
                ?.let(FormError::Type2),
            conditionsOfArrangementSyncData
                .price
                .errorMessage
                ?.let(FormError::Price),
            conditionsOfArrangementSyncData
                .quantity
                .errorMessage
                ?.let(FormError::Quantity),
            conditionsOfArrangementSyncData
                .location
                .errorMessage
                ?.let(FormError::Location2),
            conditionsOfArrangementSyncData
                .contact
                .phoneNumber
                .errorMessage
                ?.let(FormError::PhoneNumber),
            conditionsOfArrangementSyncData
                .contact
                .email
                .errorMessage
                ?.let(FormError::Email),
            conditionsOfArrangementSyncData
                .deliveryOptions
                .takeIf { deliveryOptions ->
                    deliveryOptions.validationErrors.isNotEmpty() ||
                            deliveryOptions.errorMessage != null
                }?.let { deliveryOptions ->
                    FormError.DeliveryMethods(
                        deliveryOptions.errorMessage,
                        deliveryOptions.validationErrors
                    )
                }
        )
    }
}
