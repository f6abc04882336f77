package app.chat.model

/**
 * A notice shown over a conversation (the subject's security alert); the text may be missing.
 */
data class Banner(val text: String?)
