/*
 * Immutable value that pairs one of five action kinds with the call-to-action button to show and a
 * URL that may be null.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model

data class ConversationAction(
    val type: ConversationActionType,
    val ctaButton: CtaButton,
    val url: String?,
) {

    enum class ConversationActionType {
        ACCEPT_BUY_NOW_REQUEST,
        ESTABLISH_DELIVERY_AGREEMENT,
        PRICE_NEGOTIATION_CHANGE_PRICE,
        PRICE_NEGOTIATION_PROPOSE_PRICE,
        UNKNOWN
    }
}
