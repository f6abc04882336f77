/*
 * Applies a single form edit to the listing draft and persists the result. Each DraftChange
 * subclass carries the new values for one edit, and its apply builds a new Draft with copy,
 * replacing only the sections that edit owns. Most of them also attach the text of the first
 * matching form error to that section. doWork loads the current draft from the component resolved
 * through formComponentHolder, runs apply, saves the result through draftRepository and returns
 * it. Two companion helpers are shared by the changes: one toggles optional contact visibility,
 * the other decides which parcel group stays selected after the delivery options change.
 */
package app.form.state

import app.conditions.EuContactData
import app.conditions.LocationEntry
import app.core.error.FormatterBase
import app.core.usecase.SuspendUseCase
import app.delivery.ModifiedDeliveryOptionData
import app.form.FormError
import form.FormComponentHost
import form.draft.DraftRepository
import form.draft.extractMetadata
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * The draft is read from the resolved component and written through draftRepository, so both must
 * refer to the same form session for edits to build on each other.
 */
class DraraRixSyncDraftUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
) : SuspendUseCase<DraraRixSyncDraftUseCase.DraftChange, Draft>() {
    /**
     * Callers send exactly one subclass per edit. apply must work only from the draft it is given
     * and the change's own fields, because doWork feeds it the freshly loaded draft and saves
     * whatever it returns.
     */
    sealed class DraftChange {
        abstract fun apply(draft: Draft): Draft

        /**
         * Only the negotiable flag is written here; the price value and any price error message
         * stay as they were.
         */
        data class NegotiableChange(val isNegotiable: Boolean, val errors: Set<FormatterBase>) : DraftChange() {

            override fun apply(draft: Draft): Draft = draft.copy(
                price = draft.price.copy(
                    negotiable = isNegotiable
                )
            )
        }

        data class OfferTypeChange(val selectedOfferType: String, val errors: Set<FormatterBase>) : DraftChange() {

            override fun apply(draft: Draft): Draft {
                // If no error of this type is in the set, errorMessage is null, and copy then
                // clears any message left from an earlier edit. If several match, the first in the
                // set's iteration order wins.
                val errorMessage = errors.firstOrNull { it is FormError.Type }?.describe()
                val modifiedOfferType = draft.offerType.copy(
                    selectedOfferType = selectedOfferType,
                    errorMessage = errorMessage
                )
                // This is captured before filtering so resolveParcelGroupId can test whether the
                // old selection survives the filter.
                val selectedDeliveryOption = draft.deliveryOptions.selectedParcelGroupId
                // Example: option A supports ["x"] and option B supports ["x","y"]; switching to
                // "y" leaves only B in the list.
                val offerTypeFilteredDeliveryOptions = draft.deliveryOptions.modifiedDeliveryOptions.filter {
                    selectedOfferType in it.supportedOfferTypes
                }

                // The promotion chosen earlier is restored only when the new type equals the
                // selectedOfferType stored in the pair's first element. Any other type gets an
                // empty Promotion.
                val updatedPromotion = if (selectedOfferType == draft.alreadySelectedPromotion.first.selectedOfferType) {
                    draft.alreadySelectedPromotion.second
                } else {
                    Draft.Promotion()
                }
                // Changing the offer type always resets negotiable to false and the quantity to
                // its default, whatever they were before.
                return draft.copy(
                    offerType = modifiedOfferType,
                    price = draft.price.copy(negotiable = false),
                    quantity = Draft.Quantity.defaultQuantity,
                    deliveryOptions = draft.deliveryOptions.copy(
                        modifiedDeliveryOptions = offerTypeFilteredDeliveryOptions,
                        selectedParcelGroupId = resolveParcelGroupId(
                            draft,
                            offerTypeFilteredDeliveryOptions,
                            selectedDeliveryOption
                        )
                    ),
                    promotion = updatedPromotion,
                )
            }
        }

        data class PriceChange(val value: BigDecimal?, val errors: Set<FormatterBase>) : DraftChange() {

            override fun apply(draft: Draft): Draft {
                // A null value is stored as is, and the price error is replaced or cleared just
                // like the other error fields.
                val errorMessage = errors.firstOrNull { it is FormError.Price }?.describe()
                return draft.copy(price = draft.price.copy(price = value, errorMessage = errorMessage))
            }
        }

        /**
         * Both fields are overwritten, including with null. This change carries no errors.
         */
        data class PriceSuggestionChange(val priceRange: String?, val isSuggestionCorrect: Boolean?) : DraftChange() {
            override fun apply(draft: Draft): Draft = draft.copy(
                priceSuggestion = draft.priceSuggestion.copy(
                    priceRange = priceRange,
                    isSuggestionCorrect = isSuggestionCorrect
                )
            )
        }

        /**
         * The negotiable flag and the quantity are written together in one copy, so the caller
         * must send the negotiable state it wants along with the quantity.
         */
        data class QuantityChange(val priceNegotiable: Boolean, val quantity: Int?, val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val errorMessage = errors.firstOrNull { it is FormError.Quantity }?.describe()
                return draft.copy(
                    price = draft.price.copy(negotiable = priceNegotiable),
                    quantity = draft.quantity.copy(availableQuantity = quantity, errorMessage = errorMessage)
                )
            }
        }

        data class LocationChange(val id: String, val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val errorMessage = errors.firstOrNull { it is FormError.Location }?.describe()
                return draft.copy(
                    location = draft.location.copy(
                        id = id, errorMessage = errorMessage
                    )
                )
            }
        }

        /**
         * Unlike LocationChange, which keeps the rest of the existing location, this builds a new
         * Location from the given entries, converting each one field by field.
         */
        data class CreatedLocationChange(val localEntries: List<LocationEntry>, val id: String, val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val updatedLocalEntries = localEntries.map {
                    Draft.Location.LocationEntry(
                        it.id, it.locationDescription, it.sourceDescription
                    )
                }
                val errorMessage = errors.firstOrNull { it is FormError.Location }?.describe()
                return draft.copy(
                    location = Draft.Location(
                        id = id,
                        localEntries = updatedLocalEntries,
                        errorMessage = errorMessage
                    )
                )
            }
        }

        data class DeliveryOptionsChange(
            val modified: List<ModifiedDeliveryOptionData>,
            val errors: Set<FormatterBase>,
            val parcelGroupId: String?,
        ) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val updatedDeliveryOptions = modified.map {
                    Draft.DeliveryOptions.ModifiedDeliveryOption(
                        deliveryOptionId = it.deliveryOptionId,
                        parcelGroupId = it.parcelGroupId,
                        supportedOfferTypes = it.supportedOfferTypes,
                        currentPrice = it.currentPrice,
                        selected = when {
                            // Worked example with parcelGroupId "g1": a selected option in "g2"
                            // becomes unselected, a selected option in "g1" stays selected, and an
                            // option without a group keeps its flag. With a null parcelGroupId,
                            // every option keeps its flag.
                            parcelGroupId == null -> it.selected
                            it.parcelGroupId == null -> it.selected
                            it.parcelGroupId != parcelGroupId -> false
                            else -> it.selected
                        },
                        title = it.title
                    )
                }
                // Errors go to two places: one message for the delivery methods as a whole, and
                // whatever extractMetadata derives from the same set for the individual options.
                val deliveryMethodsError = errors.firstOrNull { it is FormError.DeliveryMethods }?.describe()
                val modifiedDeliveryOptionsErrors = errors.extractMetadata()
                // DeliveryOptions is built from scratch rather than copied. The old value
                // contributes only through resolveParcelGroupId's fallback when parcelGroupId is
                // null.
                return draft.copy(
                    deliveryOptions =
                    Draft.DeliveryOptions(
                        updatedDeliveryOptions,
                        deliveryMethodsError,
                        modifiedDeliveryOptionsErrors,
                        resolveParcelGroupId(draft, updatedDeliveryOptions, parcelGroupId)
                    )
                )
            }
        }

        data class PhoneNumberEnabledChange(val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val phoneNumber = draft.contact.phoneNumber
                // A null showType stays null. Only an Optional value changes; see
                // negateDeliveryFlag.
                val phoneNumberShowType = phoneNumber.showType?.negateDeliveryFlag()
                val errorMessage = errors.firstOrNull { it is FormError.PhoneNumber }?.describe()
                return draft.copy(
                    contact = draft.contact.copy(
                        phoneNumber = phoneNumber.copy(showType = phoneNumberShowType, errorMessage = errorMessage)
                    )
                )
            }
        }

        /**
         * Only the typed number and its error change here; the show type stays as it is.
         */
        data class PhoneNumberChange(val typedPhoneNumber: String?, val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val errorMessage = errors.firstOrNull { it is FormError.PhoneNumber }?.describe()
                return draft.copy(
                    contact = draft.contact.copy(
                        phoneNumber = draft.contact.phoneNumber.copy(
                            typedPhoneNumber = typedPhoneNumber,
                            errorMessage = errorMessage
                        )
                    )
                )
            }
        }

        /**
         * Same toggle as PhoneNumberEnabledChange, applied to the email contact.
         */
        data class EmailEnabledChange(val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val userEmail = draft.contact.email
                val emailShowType = userEmail.showType?.negateDeliveryFlag()
                val errorMessage = errors.firstOrNull { it is FormError.Email }?.describe()
                return draft.copy(
                    contact = draft.contact.copy(
                        email = userEmail.copy(showType = emailShowType, errorMessage = errorMessage)
                    )
                )
            }
        }

        /**
         * Only the typed email and its error change here; the show type stays as it is.
         */
        data class EmailChange(val typedUserEmail: String?, val errors: Set<FormatterBase>) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                val errorMessage = errors.firstOrNull { it is FormError.Email }?.describe()
                return draft.copy(
                    contact = draft.contact.copy(
                        email = draft.contact.email.copy(typedUserEmail = typedUserEmail, errorMessage = errorMessage)
                    )
                )
            }
        }

        /**
         * The whole euContactInfo is replaced with the given data, and no error message is set.
         */
        data class EuContact(val euContactData: EuContactData) : DraftChange() {
            override fun apply(draft: Draft): Draft {
                return draft.copy(
                    contact = draft.contact.copy(
                        euContactInfo = Draft.Contact.EuContactInfo(
                            name = euContactData.name,
                            address = euContactData.address,
                            city = euContactData.city,
                            zipCode = euContactData.zipCode,
                            phoneNumber = euContactData.phoneNumber,
                            email = euContactData.email,
                        )
                    )
                )
            }
        }

        companion object {
            /**
             * Only Optional flips its contactEnabled flag. Hidden and Required are returned
             * unchanged, and the when is exhaustive over these three types.
             */
            private fun Draft.Contact.ShowType.negateDeliveryFlag(): Draft.Contact.ShowType = when (this) {
                is Draft.Contact.ShowType.Optional -> Draft.Contact.ShowType.Optional(contactEnabled = !contactEnabled)
                is Draft.Contact.ShowType.Hidden -> this
                is Draft.Contact.ShowType.Required -> this
            }

            // Keeps the requested parcel group only if a selected option still belongs to it
            private fun resolveParcelGroupId(
                draft: Draft,
                modifiedDeliveryOptions: List<Draft.DeliveryOptions.ModifiedDeliveryOption>,
                selectedParcelGroupId: String?,
            ): String? {
                // Worked example: a null request keeps the draft's current group. A request for
                // "g1" with no selected option in "g1" yields null; otherwise it yields "g1".
                // OfferTypeChange passes the old selection, so that selection is dropped once its
                // options are filtered out.
                return if (selectedParcelGroupId == null) {
                    draft.deliveryOptions.selectedParcelGroupId
                } else if (modifiedDeliveryOptions.none { it.selected && it.parcelGroupId == selectedParcelGroupId }) {
                    null
                } else {
                    selectedParcelGroupId
                }
            }
        }
    }

    override suspend fun doWork(draftChange: DraftChange): Draft {
        // The component is resolved on every call, so the draft comes from whichever component is
        // current at that moment.
        val repository = formComponentHolder.resolveComponent()
        val updatedDraft = repository.loadDraft().let(draftChange::apply)
        // The save happens before returning, so if it throws, the caller gets the exception rather
        // than an updated draft.
        draftRepository.save(updatedDraft)
        return updatedDraft
    }
}
