/*
 * Hosts the Compose consents screen and reacts to forced logout. onCreate registers a login
 * launcher whose result either reloads the user's consents or pops the screen. onViewCreated
 * observes the forced logout state, launching login on Loading and popping on Error. The launcher
 * has to be registered in onCreate, before the fragment is started, so it is a lateinit field
 * filled there.
 */
package pl.ixdavia.android.lokalnie.more.presentation.consents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import consentsui.ConsentsBaseFragment
import app.listing2.ConsentsScreen
import app.listing2.ConsentsViewModel
import javax.inject.Inject
import app.navigation.IntentNavigator
import app.state3.ViewState as ForcedLogoutAction
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import app.session.SessionView as ForcedLogoutObserver

class ConsentsFragment : ConsentsBaseFragment() {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutObserver

    private lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    /**
     * Scoped to the fragment, so the login result and the Compose screen share one instance that
     * outlives view recreation.
     */
    private val viewModel: ConsentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true result means the user logged in again and the consents are fetched anew; false
        // leaves the screen.
        loginActivityResultLauncher = registerForActivityResult(navigator.shareHandler) { isLoggedIn ->
            if (isLoggedIn) {
                viewModel.getUserConsents()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ConsentsScreen(viewModel, findNavController())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so observing stops when the view is destroyed and starts
        // again with each new view.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handleForcedLogoutAction)
    }

    private fun handleForcedLogoutAction(action: ForcedLogoutAction) {
        // States other than Loading and Error do nothing.
        when (action) {
            is ForcedLogoutAction.Loading -> {
                launchLogin(loginActivityResultLauncher)
            }
            is ForcedLogoutAction.Error -> {
                findNavController().popBackStack()
            }
            else -> Unit
        }
    }
}
