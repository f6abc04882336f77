/*
 * Button with label text, a URL and one of three types; unlike CtaButton, its url cannot be null.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model

data class MessageButton(
    val text: String,
    val url: String,
    val type: Type,
) {

    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }
}
