package app.conversation

/**
 * Effects of the conversations screen's remove-conversation dialog.
 */
sealed class RemoveConversationEvent {

    /**
     * Closes the dialog; RemoveConversationEffect always hands out the shared instance.
     */
    class RouterFactory : RemoveConversationEvent() {
        companion object {
            val instance = RouterFactory()
        }
    }
}
