/*
 * Exception for token exchange failures; a message is required at construction.
 */
package billing

data class TokenExchangeException(override val message: String) : Exception()
