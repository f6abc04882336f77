/*
 * Builds a view model for the chat conversation's message list from the owning fragment's
 * arguments. create reads the same two bundle keys as ChatConversationArgs.fromBundle, wraps them
 * in that type, and has the fragment turn it into a chat target. It then hands that target to the
 * fragment's own message view model factory. The fragment must already have arguments, or
 * requireArguments throws.
 */
package chat.conversation.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.ChatConversationFragment

class ChatMessagesViewModelFactory(
    val fragment: ChatConversationFragment
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read; whatever the inner factory returns is cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val bundle = fragment.requireArguments()
        bundle.setClassLoader(ChatConversationArgs::class.java.classLoader)
        // As in ChatConversationArgs.fromBundle, an absent key throws but a key holding null gives
        // null.
        val conversationUrl: String?
        @Suppress("IMPLICIT_CAST_TO_ANY") if (bundle.containsKey("conversation_url")) {
        conversationUrl = bundle.getString("conversation_url")
    } else {
        throw IllegalArgumentException("Required argument \"conversation_url\" is missing and does not have an android:defaultValue")
    }
        val conversationId: String?
        @Suppress("IMPLICIT_CAST_TO_ANY") if (bundle.containsKey("conversation_id")) {
            conversationId = bundle.getString("conversation_id")
        } else {
            throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
        }
        @Suppress("UNCHECKED_CAST")
        val chatTarget = ChatConversationFragment.createChatTarget(
            ChatConversationArgs(conversationUrl, conversationId)
        )

        // Because the cast is unchecked, a mismatch with the requested type shows up as a
        // ClassCastException where the caller uses the result, not here.
        return fragment.chatConversationMessagesViewModelFactory.create(chatTarget) as T
    }
}
