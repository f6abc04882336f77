/*
 * Sends a SafetyModalOpen tracking event for the current conversation through the view model's
 * read-status sender. requireNotNull throws when the view model has no conversation id.
 */
package chat.conversation.messages

import app.chat.model.ChatTrackingEvent
import app.core.flow.executeAsEitherUnitResult
import kotlinx.coroutines.CoroutineScope

class ShowAboutSecurityModalJob(private val viewModel: ChatConversationMessagesViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.readStatusSender.executeAsEitherUnitResult(
            ChatTrackingEvent.SafetyModalOpen(requireNotNull(viewModel.conversationId))
        )
    }
}
