/*
 * Shows the chat page in the base web-view fragment, loading the URL from its "url" argument. On
 * each page change it shows a back arrow only on a conversation page or inside the modal chat
 * graph opened from a deep link, and clears it otherwise. Links go through a chat router built
 * with a lifecycle-bound custom-tabs launcher.
 */
package pl.ixdavia.android.lokalnie.chat.presentation

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import chatcore.BaseWebViewFragment
import chatcore.ChatViewModelProviderFactory
import chatcore.ChatWebViewRouter
import chatmodel.ChatViewModel
import common.observe
import customtabs.CustomTabsLauncherFactory
import java.util.regex.Pattern
import javax.inject.Inject
import pl.ixdavia.sale.R
import webview.WebViewRouter

class ChatFragment : BaseWebViewFragment() {

    override val url: String
        get() = requireNotNull(arguments?.getString("url"))

    override val title: String
        get() = getString(R.string.lokalnie_chat_toolbar_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is ignored; the call only subscribes to the view model.
        observe(this, viewModel) { /* no-op */ }
    }

    override fun onUrlChanged(url: String) {
        val isOpenedFromDeeplink = findNavController().currentDestination?.parent?.id == R.id.chat_navigation_modal

        // find() matches anywhere in the URL: ".../wiadomosci/123" counts, ".../wiadomosci/" does
        // not, since at least one character must follow the slash.
        val isConversationPage =
            Pattern.compile("""/wiadomosci/.+""").matcher(url).find()

        // On the message list outside the modal graph the toolbar gets no back arrow.
        if (!isConversationPage && !isOpenedFromDeeplink) {
            toolbar?.navigationIcon = null
            return
        }

        toolbar?.setNavigationIcon(R.drawable.lokalnie_ic_back)
        // show back button with transition.
        TransitionManager.beginDelayedTransition(toolbar)
    }

    override fun createWebViewRouter(): WebViewRouter {
        return webViewRouterFactory.create(customTabsLauncher)
    }

    private val viewModel by viewModels<ChatViewModel> { ChatViewModelProviderFactory(this) }

    @Inject lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory
    @Inject lateinit var chatViewModelFactory: ChatViewModel.Factory
    @Inject lateinit var webViewRouterFactory: ChatWebViewRouter.Factory

    /**
     * Built on first use, from createWebViewRouter, and bound to this fragment's lifecycle.
     */
    private val customTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }
}
