/*
 * Maps any remove-conversation view state, whatever it holds, to the shared RouterFactory event;
 * instance is a reusable single effect.
 */
package app.conversation

class RemoveConversationEffect : (RemoveConversationViewState) -> RemoveConversationEvent.RouterFactory {

    override fun invoke(viewState: RemoveConversationViewState): RemoveConversationEvent.RouterFactory {
        return RemoveConversationEvent.RouterFactory.instance
    }

    companion object {
        val instance = RemoveConversationEffect()
    }
}
