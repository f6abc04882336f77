/*
 * Declares the contract for reporting events from a multi-step listing form, along with the
 * payloads those events carry. Most methods take a draft id, which ties each event to one draft.
 * Step and error events use the string values of the enums below as their labels. AnalyticsData is
 * a plain Kotlin class. The price suggestion payload and all its nested types are
 * kotlinx-serializable, with snake_case JSON names fixed by SerialName.
 */
package pl.ixdavia.lokalnie.tracker.analytics.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface FormTracker {
    fun trackFormSubmitted(draftId: String, productIds: List<String>, formFieldsFilledData: AnalyticsData)
    /**
     * Takes every message for one step in a single call, so one step can report several errors at
     * once.
     */
    fun trackStepErrors(stepFormLabel: StepFormLabel, errorMessages: List<String>)
    fun trackPriceSuggestion(data: PriceSuggestionAnalyticsData)
    /**
     * offerUuid and error are nullable, so the same call covers steps with and without an offer or
     * an error.
     */
    fun trackStepEvent(stepFormLabel: StepFormLabel, offerUuid: String?, draftId: String, error: String?)
    fun trackFormError(entryPoint: String, offerUuid: String?, draftId: String, error: String?)
    fun trackFormAction(draftId: String, formFieldsFilledData: AnalyticsData)
    fun trackFormStart(draftId: String, offerId: String, formFieldsFilledData: AnalyticsData)
    fun trackFormSave(draftId: String, offerId: String, formFieldsFilledData: AnalyticsData)
    fun trackFormAbandoned(entrypoint: String)

    /**
     * Most fields record whether a form field was filled rather than what it holds. Only category,
     * offerType, quantity, promotionId, bundleId and bundleUpgrades carry actual values.
     */
    data class AnalyticsData(
        val pictures: Boolean,
        val photosReordered: Boolean,
        val name: Boolean,
        val description: Boolean,
        val category: String?,
        val condition: Boolean,
        val parameters: Boolean,
        val offerType: String?,
        val price: Boolean,
        val quantity: Int?,
        val delivery: Boolean,
        val location: Boolean,
        val contact: Boolean,
        val promotionId: String?,
        val bundleId: String?,
        val productVisible: Boolean,
        val bundleUpgrades: List<String>,
    )

    @Serializable
    data class PriceSuggestionAnalyticsData(
        val offer: Offer,
        @SerialName("price_suggestion")
        val priceSuggestion: PriceSuggestion,
        @SerialName("user_feedback")
        val userFeedback: UserFeedback
    ) {
        // Prices are whole cents, so a price of 12.50 is stored as 1250 in priceCents.
        @Serializable
        data class Offer(
            val title: String,
            @SerialName("description")
            val description: String?,
            @SerialName("category")
            val category: Category,
            @SerialName("offer_type")
            val offerType: String,
            @SerialName("condition")
            val condition: String,
            val parameters: List<Parameter>?,
            @SerialName("price_cents")
            val priceCents: Int
        )

        @Serializable
        data class Category(
            val id: String,
            val name: String
        )

        @Serializable
        data class Parameter(
            val id: String,
            val value: ParameterValue
        )

        // Every field is nullable, so one type can hold a selection list, a single text, or a
        // start and end pair for a range.
        @Serializable
        data class ParameterValue(
            val selections: List<String>?,
            val text: String?,
            @SerialName("text_range_end")
            val textRangeEnd: String?,
            @SerialName("text_range_start")
            val textRangeStart: String?
        )

        // Similar offer ids are Ints here, unlike the String ids used elsewhere in this payload.
        @Serializable
        data class PriceSuggestion(
            @SerialName("similar_offers_ids")
            val similarOffersIds: List<Int>,
            @SerialName("suggested_price_cents")
            val suggestedPriceCents: Int,
            @SerialName("offer_price_in_range")
            val offerPriceInRange: OfferPriceInRange
        )

        // JSON output takes each entry's SerialName, while value repeats the same string for use
        // outside serialization.
        @Serializable
        enum class OfferPriceInRange(val value: String) {
            @SerialName("below")
            BELOW("below"),

            @SerialName("above")
            ABOVE("above")
        }

        @Serializable
        data class UserFeedback(
            @SerialName("price_suggestion_correct")
            val priceSuggestionCorrect: Boolean?
        )
    }

    /**
     * The value string is what gets reported, so renaming a constant leaves reported data
     * unchanged, but editing a value changes it.
     */
    enum class FormErrorMessage(val value: String) {
        NO_NETWORK("no_network"),
        UNAUTHORIZED("unauthorized"),
        TIMEOUT("timeout"),
        UNKNOWN("unknown"),

        // User restriction
        USER_RESTRICTION_ALLEGRO_AGREEMENT("account_terminated"),
        USER_RESTRICTION_INACTIVE_ACCOUNT("account_not_activated"),
        USER_RESTRICTION_SELLING_BLOCKED("account_blocked"),
        USER_RESTRICTION_OUTSIDE_EUROPEAN_UNION("account_outside_EU"),
        USER_RESTRICTION_OTHER("other_blockade")
        ;

    }
    /**
     * These value strings are the labels passed through trackStepErrors and trackStepEvent.
     */
    enum class StepFormLabel(val value: String) {
        PHOTO_NAME_DESCRIPTION("ALokalnie_selling_photo_name_and_description"),
        CATEGORY("ALokalnie_selling_category"),
        PRODUCT_CONDITIONS_AND_PARAMETERS("ALokalnie_selling_product_conditions_and_parameters"),
        FORMS_OF_SALE("ALokalnie_selling_forms_of_sale"),
        ADVERTISEMENT_OPTIONS("ALokalnie_selling_advertisement_options"),
        SUMMARY("ALokalnie_selling_summary")
    }
}
