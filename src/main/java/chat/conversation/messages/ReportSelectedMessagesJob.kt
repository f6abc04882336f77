package chat.conversation.messages

class ReportSelectedMessagesJob(private val viewModel: ChatConversationMessagesViewModel) {
    suspend operator fun invoke(state: ConversationMessagesState) {
        // The ids are read from the passed state before the selection is cleared.
        viewModel.setEffect {
            ConversationEffect.ShowLordeLin(state.messagesIdSelectedForReporting)
        }
        viewModel.setState {
            copy(
                // Once we are ready to report, we want to discard the selected messages.
                messagesIdSelectedForReporting = emptyList()
            )
        }
    }
}
