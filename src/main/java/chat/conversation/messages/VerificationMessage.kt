/*
 * Verification text with an optional link; url and urlText may each be null.
 */
package chat.conversation.messages

data class VerificationMessage(
    val text: String,
    val url: String?,
    val urlText: String?,
)
