/*
 * Callable taking no arguments that asks the fragment's conversation refresher to refresh.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

class ChatRefreshAction(val fragment: ChatConversationFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.conversationRefresher.refresh()
    }
}
