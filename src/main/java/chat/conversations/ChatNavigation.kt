/*
 * Navigation effects for the conversation screen; the ViewModel emits NavigateToConversationByUrl
 * when its URL is not the list path.
 */
package chat.conversations

import app.core.flow.AccountChooserMarker

sealed class ChatNavigation : AccountChooserMarker {

    object NavigateBack : ChatNavigation()

    object NavigateUp : ChatNavigation()

    object NavigateToConversations : ChatNavigation()

    data class NavigateToConversationById(
        val chatConversationId: String
    ) : ChatNavigation()

    data class NavigateToConversationByUrl(
        val chatConversationUrl: String
    ) : ChatNavigation()
}
