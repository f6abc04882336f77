package app.chat.model

/**
 * The cart a delivery agreement is about: its id and the offers in it.
 */
data class NegotiationHistory(
    val offerId: String,
    val offers: List<ChatOffer>,
)
