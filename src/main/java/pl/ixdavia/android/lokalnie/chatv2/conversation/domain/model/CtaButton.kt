/*
 * Immutable button description made of label text, a URL that may be null, and one of three types.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model

data class CtaButton(
    val text: String,
    val url: String?,
    val type: Type,
) {

    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }
}
