/*
 * Composable callable used as animated-visibility content that shows MessageBanner with the
 * subject alert text.
 */
package chat.conversation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationError

/**
 * Shows the subject alert banner unless a placeholder error is displayed.
 */
internal class NoticeVisibilityContent(private val state: ChatConversationMessagesViewState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val subjectAlert = state.subjectAlert

        // Needs an alert with text and an error that is not a PlaceholderError; a null alert, null
        // text or placeholder error shows nothing.
        if (subjectAlert?.text != null && state.error !is ConversationError.PlaceholderError) {
            subjectAlert.text?.let { MessageBanner(it) }
        }
    }
}
