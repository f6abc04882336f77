package app.chat.model

/**
 * Outcome of proposing or updating an offer's price in a conversation.
 */
enum class OfferPriceResult {
    Success,
    Failure,
    Unknown,
}
