package app.chat.tracking

/**
 * Analytics of one conversation screen; ChatTrackingEvent (app.chat.model) picks the call.
 */
interface ConversationTracker {
    fun trackConversationLoaded(conversationId: String)

    fun trackPriceSuggestionActionClick(conversationId: String)

    fun trackChangePriceSubmission(conversationId: String, subjectId: String)

    fun trackBuyNowRequestReject(conversationId: String, buyingIntentId: String)

    fun trackSafetyModalOpen(conversationId: String)

    fun trackConditionsOfDeliveryActionClick(cartId: String)
}
