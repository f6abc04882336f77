/*
 * Creates the list view model for ChatConversationsFragment, using its injected factory and its
 * "url" argument as the conversation URL.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ChatConversationsViewModelFactory(
    private val fragment: ChatConversationsFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val factory = fragment.chatConversationsViewModelFactory
        // Throws if the fragment has no arguments or lacks a "url" string.
        val deepLink = fragment.requireArguments().getString("url")!!
        return factory.create(conversationUrl = deepLink) as T
    }
}
