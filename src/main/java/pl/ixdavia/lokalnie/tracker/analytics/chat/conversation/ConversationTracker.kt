/*
 * Declares analytics calls for a chat conversation, such as its load, price suggestions and the
 * safety modal, keyed by conversation id; the delivery-conditions click takes a cart id.
 */
package pl.ixdavia.lokalnie.tracker.analytics.chat.conversation

interface ConversationTracker {
    fun trackConversationLoaded(conversationId: String)
    fun trackPriceSuggestionActionClick(conversationId: String)
    fun trackPriceSuggestionSubmission(conversationId: String, subjectId: String)
    fun trackBuyNowRequestDismiss(conversationId: String, buyingIntentId: String)
    fun trackConditionsOfDeliveryActionClick(cartId: String)
    fun trackConversationSafetyModalOpen(conversationId: String)
}
