/*
 * Holds an optional title and body alongside a list of conversation actions.
 */
package app.chat.model

import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

data class ConversationActions(
    val title: String?,
    val body: String?,
    val actions: List<ConversationAction>
)
