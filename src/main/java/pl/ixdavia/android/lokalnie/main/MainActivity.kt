package pl.ixdavia.android.lokalnie.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.core.compat.ChannelHolder
import app.navigation.AppIntentNavigator
import app.mainview.MainActivityViewModel
import app.mainview.NavDestinationChangedListener
import app.mainview.NotificationPermissionShownAction
import app.mainview.ReselectedHomeAction
import app.mainview.WindowInsetsListener
import appupdate.AppUpdateHandler
import brironor.observeEffectsOnActivity
import formfield.FormFieldFactory
import kotlinx.coroutines.launch
import mainscreen.HiltMainActivity
import navigation2.MainNavigationConfig
import navigation2.NavigationAction
import navigation2.NavigationState
import pl.ixdavia.android.lokalnie.R

/**
 * The launcher: a NavHostFragment over the main graph with the bottom tabs (home, search, sell,
 * messages with the unread badge, more). On first run it opens the service guide (onboarding)
 * instead of the home tab. Deep links in the launch intent and in new intents go to the
 * NavController (a new intent's page opens over the current screen), those of hosts off the allow-list to another app.
 */
class MainActivity : HiltMainActivity() {

    lateinit var mainViewModelFactory: MainActivityViewModel.Factory

    lateinit var layoutManagerFactory: AppUpdateHandler

    lateinit var helper: ChannelHolder

    lateinit var fieldIds: MainNavigationConfig

    lateinit var formFieldFactory: FormFieldFactory

    lateinit var mainRouter: MainRouter

    lateinit var binding: MainActivityBinding

    lateinit var navController: NavController

    val mainNavigationData: MainNavigationConfig get() = fieldIds

    /**
     * The channel the home tab listens on for "scroll to top" when its tab is selected again.
     */
    val uiEventsMiddleware: ChannelHolder get() = helper

    val viewModel: MainActivityViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                mainViewModelFactory.create() as T
        }
    }

    private val notificationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    fun resolveTheme(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navController = navHost.navController
        if (savedInstanceState == null) {
            val graph = navController.navInflater.inflate(R.navigation.nav_main)
            graph.setStartDestination(mainNavigationData.homepageFragmentId)
            // The launch link waits for the allow-list (openLink) instead of opening with the graph.
            val link = intent.data?.also { intent.data = null }
            // The app makes no explicit deep link (the navigation library's destination ids): another app's would open any screen.
            intent.removeExtra(NavController.KEY_DEEP_LINK_IDS)
            navController.setGraph(graph, intent.extras)
            link?.let { viewModel.onDeeplinkOpened(it, referrer); openLink(it) { navController.handleDeepLink(intent.setData(it)) } }
            // The service guide is shown once, over the home tab, on the first start.
            if (viewModel.shouldShowBanner()) {
                navController.navigate(mainNavigationData.onboardingFragmentId)
                viewModel.onServiceGuideShown()
            }
            navigateByAction(intent)
            // A version the backend no longer supports must update: the in-app (immediate) update starts.
            lifecycleScope.launch {
                if (viewModel.forceUpdateUseCase.isForceUpdateRequired()) layoutManagerFactory.checkForUpdate(this@MainActivity)
            }
            // Android 13 asks for the notification permission: once, while notifications are off.
            lifecycleScope.launch {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && viewModel.shouldShowNotificationPermissionRequest()) {
                    notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
                    NotificationPermissionShownAction(viewModel)()
                }
            }
        }

        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        // The bar shows on the tabs only, the status bar takes each destination's colour, the first tab runs the GDPR check.
        navController.addOnDestinationChangedListener(NavDestinationChangedListener(this))
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            if (item.itemId == mainNavigationData.homepageFragmentId) {
                lifecycleScope.launch { ReselectedHomeAction(this@MainActivity)() }
            }
        }
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener(this))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
            }
        }
        // Each effect once (the activities' observer of the view model's effects).
        observeEffectsOnActivity(viewModel) { mainRouter.route(this, navController, it) }
    }

    override fun onResume() {
        super.onResume()
        layoutManagerFactory.resumeInProgressUpdate(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { viewModel.onDeeplinkOpened(it, referrer) }
        // A page opened while the app runs opens over the current screen: back returns to it; one opened in its place pops it.
        if (intent.getBooleanExtra(AppIntentNavigator.EXTRA_IN_PLACE, false)) navController.popBackStack()
        intent.data?.let { openLink(it) { if (navController.graph.hasDeepLink(it)) navController.navigate(it) } }
        navigateByAction(intent)
    }

    /** Opens a link the app is opened with inside when MainActivityViewModel.isHandledInside, else in another app. */
    private fun openLink(link: Uri, inside: () -> Unit) {
        lifecycleScope.launch {
            if (viewModel.isHandledInside(link)) inside()
            else mainRouter.route(this@MainActivity, navController, NavigationAction.OpenActionViewIntent(link.toString()))
        }
    }

    /**
     * A screen of the main graph without a page address that the app-wide navigator opens (AppIntentNavigator's
     * EXTRA_NAV_ACTION): it opens over the current screen, which may wait for its result. Only with the navigator's
     * EXTRA_NAV_TOKEN: MainActivity is exported, and another app's action opens nothing.
     */
    private fun navigateByAction(intent: Intent) {
        if (intent.getStringExtra(AppIntentNavigator.EXTRA_NAV_TOKEN) != AppIntentNavigator.NAV_TOKEN) return
        val action = intent.getIntExtra(AppIntentNavigator.EXTRA_NAV_ACTION, 0)
        if (action != 0) navController.navigate(action, intent.getBundleExtra(AppIntentNavigator.EXTRA_NAV_ARGUMENTS))
    }

    private fun render(state: NavigationState) {
        // The bar shows on the tab destinations, and hides while the keyboard is up.
        binding.bottomNavigation.visibility =
            if (state.isTabEnabled && !state.isKeyboardVisible) View.VISIBLE else View.GONE
        val badgeMenuId = R.id.chat_navigation
        if (state.badgeCount > 0) {
            binding.bottomNavigation.getOrCreateBadge(badgeMenuId).number = state.badgeCount
        } else {
            binding.bottomNavigation.removeBadge(badgeMenuId)
        }
    }
}
