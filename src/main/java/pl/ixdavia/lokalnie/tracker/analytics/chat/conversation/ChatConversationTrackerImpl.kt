/*
 * Records analytics hits for actions inside a chat conversation, each sent through the injected
 * sink as soon as the method is called. Each method picks a category from the enum below and
 * attaches the identifiers it receives as custom parameters, mostly the conversation id. Only the
 * load event sets an action (SHOW); the others leave action to createHit's default. No state is
 * kept between calls, so they may come in any order.
 */
package pl.ixdavia.lokalnie.tracker.analytics.chat.conversation

import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class ChatConversationTrackerImpl(
    private val eventSender: AnalyticsSink,
) : ConversationTracker {

    override fun trackConversationLoaded(conversationId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.CONVERSATION_LOADED.value,
                action = AnalyticsEvent.Action.SHOW.value,
                customParameters = mapOf("conversation_id" to conversationId),
            ),
        )
    }

    override fun trackPriceSuggestionActionClick(conversationId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.PRICE_SUGGESTION_ACTION_CLICK.value,
                customParameters = mapOf("conversation_id" to conversationId),
            ),
        )
    }

    /**
     * The subject id is sent next to the conversation id, so a proposed price can be tied to its
     * subject as well as to the conversation.
     */
    override fun trackPriceSuggestionSubmission(conversationId: String, subjectId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.PRICE_SUGGESTION_SUBMISSION.value,
                customParameters = mapOf(
                    "conversation_id" to conversationId,
                    "subject_id" to subjectId,
                ),
            ),
        )
    }

    /**
     * Both ids are sent, so a dismissed request can be matched to its buying intent and not just
     * to the conversation.
     */
    override fun trackBuyNowRequestDismiss(conversationId: String, buyingIntentId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.BUY_NOW_REQUEST_DISMISS.value,
                customParameters = mapOf(
                    "conversation_id" to conversationId,
                    "buying_intent_id" to buyingIntentId,
                ),
            ),
        )
    }

    /**
     * Unlike the other methods, this one is keyed by cart id rather than conversation id, and its
     * category string lacks the chat_ prefix.
     */
    override fun trackConditionsOfDeliveryActionClick(cartId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.CONDITIONS_OF_DELIVERY_ACTION_CLICK_BY_SELLER.value,
                customParameters = mapOf(
                    "cart_id" to cartId,
                ),
            ),
        )
    }

    override fun trackConversationSafetyModalOpen(conversationId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.CONVERSATION_SAFETY_MODAL_OPEN.value,
                customParameters = mapOf("conversation_id" to conversationId),
            ),
        )
    }

    /**
     * Each value is the category string actually sent, so a constant may be renamed freely, but
     * changing its string changes what gets reported.
     */
    enum class Category(val value: String) {
        CONVERSATION_LOADED("chat_load_conversation"),
        PRICE_SUGGESTION_ACTION_CLICK("chat_negotiations_open"),
        PRICE_SUGGESTION_SUBMISSION("chat_negotiations_price_proposed"),
        BUY_NOW_REQUEST_DISMISS("chat_buy_now_request_cancelled"),
        CONVERSATION_DOWNLOAD("chat_conversation_download"),
        CONVERSATION_DELETION("chat_conversation_delete"),
        CONVERSATION_SAFETY_MODAL_OPEN("chat_safety_modal_open"),
        CONDITIONS_OF_DELIVERY_ACTION_CLICK_BY_SELLER("delivery_agreement"),
    }
}
