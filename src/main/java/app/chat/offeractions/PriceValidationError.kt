package app.chat.offeractions

/**
 * Holds the message text for a price that failed validation.
 */
data class PriceValidationError(val errorMessage: String)
