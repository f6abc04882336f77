/*
 * Pairs a link's display text with the URL it opens.
 */
package app.chat.model

data class ChatMessageVerificationAlertLink(val text: String, val url: String)
