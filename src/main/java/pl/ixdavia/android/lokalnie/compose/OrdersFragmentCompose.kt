/*
 * Hosts the orders Compose screen inside a fragment and connects it to navigation and login. The
 * login result launcher is registered in onCreate, before the view exists, so it is ready when a
 * forced-logout action arrives. Once the view is created, view-model effects and forced-logout
 * actions are observed. A successful login refreshes the view model, and an error returns to the
 * main graph's start destination.
 */
package pl.ixdavia.android.lokalnie.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import app.ui.menu.MenuHelper
import app.navigation.IntentNavigator
import orders.BaseComposeFragment
import orders.OrderScreen
import app.orders.ui.OrdersComposeViewModel
import app.orders.ui.ToOrderDetailsFragment
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.compose.models.OrdersComposeEffects
import pl.ixdavia.android.lokalnie.core.session.domain.model.ForcedLogoutAction
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher
import brironor.observeEffectsOnFragment
import app.session.SessionView

class OrdersFragmentCompose : BaseComposeFragment() {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    private val viewModel: OrdersComposeViewModel by viewModels()
    private lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate; the callback refreshes only when login succeeded.
        loginActivityResultLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            if (isLoggedIn) viewModel.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OrderScreen(
                    viewModel = viewModel,
                    navController = findNavController()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again if the view is recreated.
        observeEffectsOnFragment(viewModel, effects = ::trigger)
        forcedLogoutObserver.forcedLogoutActions().observe(viewLifecycleOwner, ::handle)
    }

    private fun trigger(event: OrdersComposeEffects) {
        when (event) {
            is OrdersComposeEffects.OpenOrderDetails -> {
                // Passes the nav controller and a details destination built from the effect's URL
                // to MenuHelper.removeIfPresent.
                findNavController().run { MenuHelper.removeIfPresent(this, ToOrderDetailsFragment(event.url)) }
            }
        }
    }

    private fun handle(action: ForcedLogoutAction) {
        // Loading opens login through the launcher registered in onCreate, and a successful login
        // there triggers a refresh.
        when (action) {
            is ForcedLogoutAction.Loading -> LoginLauncher.launch(loginActivityResultLauncher)
            is ForcedLogoutAction.Empty -> {}
            is ForcedLogoutAction.Error -> {
                // Go back to the start destination of the main graph
                val last = (findNavController().findDestination(R.id.nav_main) as NavGraph).startDestinationId
                // With inclusive = false the start destination stays on the back stack, so only
                // the screens above it are removed.
                findNavController().popBackStack(destinationId = last, inclusive = false)
            }
        }
    }
}
