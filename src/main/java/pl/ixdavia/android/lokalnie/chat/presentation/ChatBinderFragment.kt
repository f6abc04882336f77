/*
 * Hosts the chat behind a login gate. While the view model's state says the user is logged out,
 * the login view and app bar show. Once it reports a login, they are hidden and a ChatFragment is
 * placed in the chat container with a URL taken from the deep-link intent, the "url" argument, or
 * a default messages path on the API base URL. Forced-logout events are also observed for as long
 * as the view lives.
 */
package pl.ixdavia.android.lokalnie.chat.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import auth.ForcedLogoutMonitor
import chatcore.BaseLayoutFragment
import common.observe
import common.viewBinding
import javax.inject.Inject
import listeners.ChatBinderClickListener
import listeners.ForcedLogoutObserver
import navigation.Navigator
import pl.ixdavia.android.lokalnie.chat.databinding.ChatBinderFragmentBinding
import pl.ixdavia.android.lokalnie.chat.presentation.model.ChatBinderViewModel
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.sale.R

class ChatBinderFragment : BaseLayoutFragment(R.layout.chat_binder_fragment) {

    private val binding by viewBinding(this, ChatBinderFragmentBinding::bind)

    private val viewModel by viewModels<ChatBinderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment starts, which is why this
        // happens in onCreate; the result callback does nothing.
        navigationLauncher = registerForActivityResult(navigator.resultContract(), {})
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.loginButton.setOnClickListener(ChatBinderClickListener(this))

        observe(this, viewModel) { state ->
            binding.loginContainer.visibility =
                if (state.isLoggedIn) View.GONE else View.VISIBLE
            binding.chatContainer.visibility =
                if (state.isLoggedIn) View.VISIBLE else View.GONE
            binding.appBarLayout.visibility =
                if (state.isLoggedIn) View.GONE else View.VISIBLE
            // This runs on every logged-in emission, and each run replaces the container's child
            // with a new ChatFragment, so a repeated emission reloads the chat.
            if (state.isLoggedIn) {
                val fragmentTransaction = childFragmentManager.beginTransaction()
                val urlFromDeepLink = arguments
                    ?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)
                    ?.dataString
                // Deep-link URI first, then the "url" argument; with neither, or an empty string,
                // a base URL "B" gives "B/wiadomosci/".
                var url = urlFromDeepLink ?: arguments?.getString("url")
                if (url.isNullOrEmpty()) {
                    url = apiEnvironment.baseUrl + "/wiadomosci/"
                }

                fragmentTransaction.replace(
                    R.id.chat_container,
                    ChatFragment().apply {
                        // ChatFragment reads "url" through its url property, which throws if the
                        // key is absent.
                        arguments = bundleOf("url" to url, "is_open_chat_event_sent" to true)
                    },
                    null
                )
                // commit() is asynchronous: the fragment swap runs on the manager's next pass, not
                // before this observer returns.
                fragmentTransaction.commit()
            }
        }
        // Tying the observer to viewLifecycleOwner ends it when the view is destroyed, so a
        // recreated view does not add a second observer.
        forcedLogoutObserver.forcedLogoutEvents().observe(viewLifecycleOwner, ForcedLogoutObserver(this))
    }

    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutMonitor

    @Inject
    lateinit var apiEnvironment: ApiEnvironment

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigationLauncher: ActivityResultLauncher<Unit>

    @Inject
    lateinit var navigator: Navigator
}
