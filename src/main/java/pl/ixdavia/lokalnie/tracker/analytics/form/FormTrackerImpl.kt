/*
 * Turns sell-form interactions into analytics events and hands each one to the injected
 * AnalyticsSink. Every public method builds a single event with AnalyticsEvent.createHit, taking a
 * category from the nested Category enum, an action and a label, then passes the event straight to
 * eventSink.track. Nothing is kept between calls, so the methods can be called in any order.
 * Methods that report filled-in fields share the private asEventData map and add their own keys on
 * top of it.
 */
package pl.ixdavia.lokalnie.tracker.analytics.form

import trackertype.TrackerType
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink
import supportedtypes.supportedTypesOf

/**
 * Holds no state apart from the sink, so each tracking call is independent of the others.
 */
class FormTrackerImpl(
        private val eventSink: AnalyticsSink,
): FormTracker {

    override fun trackFormSubmitted(draftId: String, productIds: List<String>, formFieldsFilledData: FormTracker.AnalyticsData) {
        // asEventData supplies draft_id and every field of the data, with bundle upgrades joined
        // by ';'. product_ids is then added as a List, not as a joined string.
        val params = formFieldsFilledData.asEventData(draftId).plus("product_ids" to productIds)
        val event = AnalyticsEvent.createHit(category = Category.SELL_FORM_PRODUCT_SUGGESTION.value,
            action = AnalyticsEvent.Action.SHOW.value,
            label = FormLabel.COMMON.value,
            customParameters = params,
        )
        eventSink.track(event)
    }

    /**
     * Joins the messages with ';' into one parameter, so ["Too short", "No price"] becomes "Too
     * short;No price" and an empty list sends an empty string. The step label tells which step the
     * errors belong to.
     */
    override fun trackStepErrors(stepFormLabel: FormTracker.StepFormLabel, errorMessages: List<String>) {
        AnalyticsEvent.createHit(category = Category.SELLING_VALIDATION.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = stepFormLabel.value,
            customParameters = mapOf("error_messages" to errorMessages.joinToString(";")))
            .let(eventSink::track)
    }

    /**
     * The whole data object goes in under a single data key. Before tracking, the event is tagged
     * through withSupportedTypes with the types from supportedTypesOf(TrackerType.Default). No
     * other method in this class sets supported types.
     */
    override fun trackPriceSuggestion(data: FormTracker.PriceSuggestionAnalyticsData) {
        AnalyticsEvent.createHit(category = Category.SELL_FORM_PRICE_SUGGESTION.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = FormLabel.COMMON.value,
            customParameters = mapOf("data" to data)
        )
            .withSupportedTypes(supportedTypesOf(TrackerType.Default))
            .let(eventSink::track)
    }

    /**
     * A mutable map is used so offer_id is added only when offerUuid is non-null, while error
     * stays as a key even when it is null. For example, offerUuid null and error null give
     * draft_id and error=null, with no offer_id key.
     */
    override fun trackStepEvent(stepFormLabel: FormTracker.StepFormLabel, offerUuid: String?, draftId: String, error: String?) {
        val params = mutableMapOf<String, String?>(
                "draft_id" to draftId,
                "error" to error
        )
        offerUuid?.let { params["offer_id"] = it }
        AnalyticsEvent.createHit(category = Category.SELL_FORM_STEP_LOADED.value,
                action = AnalyticsEvent.Action.SCREEN.value,
                label = stepFormLabel.value,
                customParameters = params
        )
                .let(eventSink::track)
    }

    /**
     * Builds the same parameters as trackStepEvent, but the label is the caller's entryPoint
     * string as given rather than an enum value.
     */
    override fun trackFormError(entryPoint: String, offerUuid: String?, draftId: String, error: String?) {
        val params = mutableMapOf<String, String?>(
                "draft_id" to draftId,
                "error" to error
        )
        offerUuid?.let { params["offer_id"] = it }
        AnalyticsEvent.createHit(category = Category.SELL_FORM_LOADED.value,
                action = AnalyticsEvent.Action.SCREEN.value,
                label = entryPoint,
                customParameters = params
        )
                .let(eventSink::track)
    }

    /**
     * Sends only the shared field map, under the exit category.
     */
    override fun trackFormAction(draftId: String, formFieldsFilledData: FormTracker.AnalyticsData) {
        AnalyticsEvent.createHit(category = Category.SELL_FORM_EXIT_WAY_EXIT.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = FormLabel.COMMON.value,
            customParameters = formFieldsFilledData.asEventData(draftId)
        )
            .let(eventSink::track)
    }

    /**
     * plus returns a new map with offer_id added, leaving the map from asEventData untouched.
     */
    override fun trackFormStart(draftId: String, offerId: String, formFieldsFilledData: FormTracker.AnalyticsData) {
        AnalyticsEvent.createHit(category = Category.SELL_FORM_EXIT_WAY_SELL.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = FormLabel.COMMON.value,
            customParameters = formFieldsFilledData.asEventData(draftId).plus("offer_id" to offerId)
        )
            .let(eventSink::track)
    }

    /**
     * Sends the same payload as trackFormStart; only the edit category tells the two apart.
     */
    override fun trackFormSave(draftId: String, offerId: String, formFieldsFilledData: FormTracker.AnalyticsData) {
        AnalyticsEvent.createHit(category = Category.SELL_FORM_EXIT_WAY_EDIT.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = FormLabel.COMMON.value,
            customParameters = formFieldsFilledData.asEventData(draftId).plus("offer_id" to offerId)
        )
            .let(eventSink::track)
    }

    /**
     * Sends no parameters; the raw entrypoint string becomes the label.
     */
    override fun trackFormAbandoned(entrypoint: String) {
        AnalyticsEvent.createHit(category = Category.SELL_FORM_OPEN.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = entrypoint)
                .let(eventSink::track)
    }

    // Common parameters describing which form fields are filled in for the given draft
    private fun FormTracker.AnalyticsData.asEventData(draftId: String) = mapOf(
        "draft_id" to draftId,
        "pictures" to pictures,
        "photos_reordered" to photosReordered,
        "name" to name,
        "description" to description,
        "offer_category" to category,
        "condition" to condition,
        "parameters" to parameters,
        "offer_type" to offerType,
        "price" to price,
        "quantity" to quantity,
        "delivery" to delivery,
        "location" to location,
        "contact" to contact,
        "promotion_id" to promotionId,
        "bundle_id" to bundleId,
        "bundle_upgrades" to bundleUpgrades.joinToString(";"),
        "product_visible" to productVisible
    )

    /**
     * Each value is the category string recorded with an event. Renaming a constant leaves the
     * reported data unchanged, but editing a value changes what analytics receives.
     */
    enum class Category(val value: String) {
        SELLING_VALIDATION("ALokalnie_selling_validation"),
        SELL_FORM_OPEN("ALokalnie_selling_enter"),
        SELL_FORM_LOADED("ALokalnie_selling_form"),
        SELL_FORM_STEP_LOADED("ALokalnie_selling_form_step"),
        SELL_FORM_EXIT_WAY_EXIT("ALokalnie_selling_form_exit"),
        SELL_FORM_EXIT_WAY_SELL("ALokalnie_selling_form_sell"),
        SELL_FORM_EXIT_WAY_EDIT("ALokalnie_selling_form_edit"),
        SELL_FORM_PRICE_SUGGESTION("ALokalnie_selling_form_price_suggestion"),
        SELL_FORM_PRODUCT_SUGGESTION("ALokalnie_selling_form_product_suggestion"),
        END_OFFER("ALokalnie_selling_form_end_offer");
    }

    /**
     * Values are sent as event labels; COMMON labels the whole-form events in this class.
     */
    enum class FormLabel(val value: String) {
        EDIT_AFTER_END_OFFER("ALokalnie_selling_form_edit_after_end_offer"),
        COMMON("ALokalnie_selling_form");
    }
}
