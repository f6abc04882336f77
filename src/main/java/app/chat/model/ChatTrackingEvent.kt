/*
 * Models chat analytics events as a sealed hierarchy. Each subclass carries the identifiers its
 * report needs and, through track, forwards them to one matching ConversationTracker method. A
 * caller builds an event and calls track on it with a tracker, so adding an event means adding one
 * subclass with its own forwarding call.
 */
package app.chat.model

import app.chat.tracking.ConversationTracker

sealed class ChatTrackingEvent {
    /**
     * Each subclass makes exactly one tracker call and does no filtering or deduplication of its
     * own.
     */
    abstract fun track(tracker: ConversationTracker)

    data class ConversationLoaded(val conversationId: String) : ChatTrackingEvent() {
        override fun track(tracker: ConversationTracker) {
            tracker.trackConversationLoaded(conversationId)
        }
    }

    data class PriceSuggestionActionClick(val conversationId: String) : ChatTrackingEvent() {
        override fun track(tracker: ConversationTracker) {
            tracker.trackPriceSuggestionActionClick(conversationId)
        }
    }

    /**
     * Sends both the conversation id and the subject id, in that order.
     */
    data class ChangePriceSubmission(val conversationId: String, val subjectId: String) : ChatTrackingEvent() {
        override fun track(tracker: ConversationTracker) {
            tracker.trackPriceSuggestionSubmission(conversationId, subjectId)
        }
    }

    /**
     * Reported through the tracker's dismiss method, with the conversation first and the buying
     * intent second.
     */
    data class BuyNowRequestReject(val conversationId: String, val buyingIntentId: String) : ChatTrackingEvent() {
        override fun track(tracker: ConversationTracker) {
            tracker.trackBuyNowRequestDismiss(conversationId, buyingIntentId)
        }
    }

    data class SafetyModalOpen(val conversationId: String) : ChatTrackingEvent() {
        override fun track(tracker: ConversationTracker) {
            tracker.trackConversationSafetyModalOpen(conversationId)
        }
    }

    /**
     * Unlike the other events, this one is keyed by a cart rather than by a conversation.
     */
    data class ConditionsOfDeliveryActionClick(val cartId: String) : ChatTrackingEvent() {
        override fun track(tracker: ConversationTracker) {
            tracker.trackConditionsOfDeliveryActionClick(cartId)
        }
    }

    companion object {
        /** The reject event as the offer-action step builds it: the conversation, then the rejected request's subject. */
        fun BuyNowRequestRejectEvent(offerId: String, conversationId: String): ChatTrackingEvent =
            BuyNowRequestReject(conversationId = offerId, buyingIntentId = conversationId)
    }
}
