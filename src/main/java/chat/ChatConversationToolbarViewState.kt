/*
 * Holds the chat toolbar's state: an optional conversation id and optional details, which are
 * either NoDetails or a user conversation with username, offer title, optional offer URL and
 * price.
 */
package chat

import java.math.BigDecimal

data class ChatConversationToolbarViewState(
    val conversationId: String? = null,
    val details: ToolbarDetails? = null
) {

    sealed class ToolbarDetails {

        object NoDetails : ToolbarDetails()

        data class UserChatConversation(
            val username: String = "",
            val offerTitle: String = "",
            val offerUrl: String? = null,
            val priceCents: BigDecimal? = null,
        ) : ToolbarDetails()
    }

}
