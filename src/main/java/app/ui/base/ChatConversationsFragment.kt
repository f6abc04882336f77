/*
 * Shows the chat conversation list as Compose content inside a fragment, and turns navigation
 * effects from the list's view model into navigation calls. ChatConversationsViewModelFactory
 * builds the list's view model from the injected factory and this fragment's arguments. A second,
 * shared view model goes to the composable next to it. Once the view exists, effects are sent to
 * trigger, and onResumed runs on every resume of the view. Both lateinit fields must be set before
 * the view is created.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.chat.compose.ChatConversations
import app.chat2.ToChatConversationArgs
import app.conversation.ConversationSharedViewModel
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.routing.removeIfPresent
import chat.conversations.ChatConversationsViewModel
import chat.conversations.ChatNavigation
import chat.conversations.onResumed
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg
import brironor.observeEffectsOnFragment

class ChatConversationsFragment : BaseFragment() {
    /**
     * Read only inside trigger, so it must be assigned before the first navigation effect arrives.
     */
    lateinit var navigator: IntentNavigator

    /**
     * Read by ChatConversationsViewModelFactory when conversationsViewModel is first accessed,
     * which happens in onCreateView.
     */
    lateinit var chatConversationsViewModelFactory: ChatConversationsViewModel.Factory
    /**
     * Fragment-scoped, so one instance outlives view recreation. The factory lambda runs only when
     * the fragment's store holds no instance yet.
     */
    private val conversationsViewModel by viewModels<ChatConversationsViewModel> {
        ChatConversationsViewModelFactory(this)
    }
    /**
     * Uses the default factory and is handed to the composable as removeConversationViewModel.
     */
    private val sharedViewModel: ConversationSharedViewModel by viewModels<ConversationSharedViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // Disposes the composition when the fragment's view lifecycle is destroyed, not
                // when the view detaches from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

                ChatConversations(
                    viewModel = conversationsViewModel,
                    removeConversationViewModel = sharedViewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every navigation effect the list view model emits is routed to trigger.
        observeEffectsOnFragment(conversationsViewModel, ::trigger)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches RESUMED and is cancelled when it falls
            // below, so onResumed runs on every return to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                conversationsViewModel.onResumed()
            }
        }
    }

    private fun trigger(navigation: ChatNavigation) {
        when(navigation) {
            is ChatNavigation.NavigateToConversationById -> {
                // The args carry only the id. The URL branch below builds them from the URL
                // instead.
                findNavController().removeIfPresent(ToChatConversationArgs(chatConversationId = navigation.chatConversationId))
            }
            // NavigateUp scrolls the list to the top; the composable handles it.
            ChatNavigation.NavigateUp -> Unit
            ChatNavigation.NavigateBack -> {
                // This case opens the new sell-entry destination, tagged with the empty-chat
                // placeholder button string.
                navigator.navigate(NavigationDestination.SellEntryDestination.NewSellEntryDestination("empty_chat_placeholder_button"), false)
            }
            ChatNavigation.NavigateToConversations -> {
                // The category picker reports the chosen category back to the parent fragment.
                parentFragment?.setFragmentResultListener("category_result_request_key") { _, bundle ->
                    bundle.getParcelable<CategoryNavigationArg>(
                        "category_result_key"
                    )?.let {
                    navigator.navigate(
                        NavigationDestination.ListingDestination(
                            categoryArg = it,
                            withSetMainGraph = true
                        ),
                        false
                    )
                }
            }
            val entryPoint: String? = null
            // The result_request_key query value must equal the listener key above, or the chosen
            // category is never delivered.
            val uri = "alokalnie://categories/args?result_request_key=category_result_request_key&entry_point=$entryPoint".toUri()
            // Single-top is off, so a new picker entry is pushed even when one is already on top
            // of the back stack.
            findNavController().navigate(NavDeepLinkRequest(uri, null, null), NavOptions.Builder()
                .setLaunchSingleTop(false)
                .build())
            }
            is ChatNavigation.NavigateToConversationByUrl -> {
                findNavController().removeIfPresent(ToChatConversationArgs(chatConversationUrl = navigation.chatConversationUrl))
            }
        }
    }
}
