/*
 * Hosts the chat screen, showing the chat container to signed-in users with no error and otherwise
 * a login, no-network or error placeholder. The view model's state feeds render, which sets
 * visibility and fills the placeholder. Its effects feed trigger, which on an empty-state effect
 * puts a ChatConversationsFragment into the chat container with a URL from the deep link or the
 * web base URL. The login launcher registered in onCreate is shared by the login button and the
 * forced-logout handler.
 */
package pl.ixdavia.android.lokalnie.chatv2.binder.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.handlers.HiltChatBinderFragment
import app.state2.ChatBinderViewModel
import common.viewBinding
import app.ui.base.ChatConversationsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.IntentNavigator
import app.state2.StateHolder as ChatBinderEffects
import app.state2.ChatBinderViewState
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import app.state3.ViewState as ForcedLogoutAction
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import pl.ixdavia.android.lokalnie.uichat.R
import pl.ixdavia.android.lokalnie.uichat.databinding.ChatBinderFragmentBinding
import pl.ixdavia.android.lokalnie.uichat.databinding.LoginPlaceholderBinding
import app.core.error.AppError
import placeholder.showErrorPlaceholder
import placeholder.showNoNetworkPlaceholder
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.session.SessionView
import views.inflateL

@AndroidEntryPoint
class ChatBinderFragment : HiltChatBinderFragment(R.layout.chat_binder_fragment) {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var apiEnvironment: ApiEnvironment

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    val binding by viewBinding(ChatBinderFragmentBinding::bind)
    val viewModel: ChatBinderViewModel by viewModels()

    /**
     * Assigned in onCreate, so render and handle must not run before it; both use it to open
     * login.
     */
    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started.
        loginActivityResultLauncher = registerForActivityResult(
            navigator.loginContract()
        ) {
            // Intentionally left blank
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStateOnFragment(viewModel, ::render)
        observeEffectsOnFragment(viewModel, ::trigger)
        // Observed with viewLifecycleOwner, so forced-logout events stop arriving once the view is
        // destroyed.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handle)
    }

    private fun render(viewState: ChatBinderViewState) {
        with(binding) {
            with(viewState) {
                // Example: logged in with no error shows only the chat; logged out shows the app
                // bar and placeholder unless progress is true; logged in with an error and
                // progress hides all three.
                chatContainer.isVisible = isLoggedIn && error == null
                appBarLayout.isVisible = isLoggedIn.not()
                placeholderContainer.isVisible = (isLoggedIn && error == null).not() && !progress

                // Branches are checked in order, so a logged-out user sees the login placeholder
                // even with an error, and a logged-in user with no error matches no branch.
                when {
                    isLoggedIn.not() -> {
                        val loginPlaceholder = inflateL(
                            layoutInflater,
                            root,
                            placeholderContainer,
                            R.layout.login_placeholder,
                            100L
                        )
                        // When inflateL returns null, no click listener is attached.
                        if (loginPlaceholder != null) {
                            LoginPlaceholderBinding.bind(loginPlaceholder).logInButton.setOnClickListener {
                                LoginLauncher.launch(loginActivityResultLauncher)
                            }
                        }
                    }
                    error is AppError.NoNetworkError -> {
                        showNoNetworkPlaceholder(layoutInflater, root, placeholderContainer) {
                            // The placeholder's action opens the system wireless settings screen.
                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        }
                    }
                    error != null -> {
                        showErrorPlaceholder(layoutInflater, root, placeholderContainer) {
                            // The error placeholder's action dispatches a back press to the
                            // activity.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun trigger(effect: ChatBinderEffects) {
        // Every other effect is ignored.
        if (effect is ChatBinderEffects.EmptyState) {
            // The deep link's data string is used only when non-empty and on the same scheme and
            // host as the web base URL; any other link, or no link, falls back to the base URL
            // plus the messages path.
            val conversationId = arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.dataString
                ?.takeIf { it.isNotEmpty() && isWebUrl(it) }
                ?: "${apiEnvironment.webUrl}/wiadomosci/"

            val chatConversationsFragment = ChatConversationsFragment().apply {
                arguments = bundleOf(
                    "url" to conversationId
                )
            }

            // Replace rather than add, so a repeated empty-state effect swaps the child fragment
            // instead of stacking another one.
            childFragmentManager.commit {
                replace(R.id.chatContainer, chatConversationsFragment)
            }
        }
    }

    /**
     * Scheme and host are compared ignoring case; port, path and query are not compared, and a
     * missing or empty host is rejected.
     */
    private fun isWebUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val base = Uri.parse(apiEnvironment.webUrl.toString())
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
            !uri.host.isNullOrEmpty() &&
            uri.host.equals(base.host, ignoreCase = true)
    }

    /**
     * Only the loading state opens login; error and empty states do nothing.
     */
    private fun handle(action: ForcedLogoutAction) {
        when (action) {
            is ForcedLogoutAction.Loading -> LoginLauncher.launch(loginActivityResultLauncher)
            is ForcedLogoutAction.Error -> { /*Intentionally left blank*/ }
            is ForcedLogoutAction.Empty -> Unit
        }
    }
}
