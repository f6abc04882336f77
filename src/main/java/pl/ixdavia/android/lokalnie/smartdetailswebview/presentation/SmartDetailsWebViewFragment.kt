/*
 * Shows a web page in a fragment and passes the page's events to a view model. The URL comes from
 * a deep-link intent or from the navigation arguments. The event bus is built by the base class,
 * and this fragment first adds a path pattern to its recorder. Effects from the view model come
 * back through trigger, which can navigate onward.
 */
package pl.ixdavia.android.lokalnie.smartdetailswebview.presentation

import brironor.observeEffectsOnFragment
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import smartdetailswebview.BaseWebViewFragment
import app.webview.bridge.EventRecorder as UrlRules
import app.webview.bridge.FlowWebViewEventBus as WebViewEventBus
import app.links.LifecycleObserverFactory
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient as WebViewRouter

class SmartDetailsWebViewFragment : BaseWebViewFragment() {

    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    @Inject
    lateinit var webViewRouterFactory: WebViewRouter.Factory

    /**
     * Lazy, so the injected factory is read only when the handler first needs the launcher.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    private val viewModel by viewModels<SmartDetailsWebViewModel>()

    override fun getHandler() = webViewRouterFactory.create(customTabsLauncher)

    // A deep-link intent's URL takes precedence over the navigation argument.
    override fun getName(): String {
        // With no deep link this is null, and the navigation argument's url is used instead.
        val intent = arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
        return intent?.dataString ?: SmartDetailsWebViewFragmentArgs.fromBundle(requireArguments()).url
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the view is below STARTED and stops when the view's lifecycle
        // ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flowWebViewEventBus.nativeEventBus.events.collect(viewModel::onWebViewEvent)
        }
        observeEffectsOnFragment(viewModel, ::trigger)
    }

    private fun trigger(effect: SmartDetailsWebViewEffect) {
        // Every other effect is ignored.
        if (effect is SmartDetailsWebViewEffect.OpenLanralix) {
            navigator.navigate(NavigationDestination.LanralixDestination(), false)
        }
    }

    fun shouldShowBottomBar(): Boolean = false

    override fun buildFlowWebViewEventBus(recorder: UrlRules.PathRecorder): WebViewEventBus =
        super.buildFlowWebViewEventBus(recorder.apply { addPath(SMART_URL_PATTERN) })

    private companion object {
        // The leading .* lets any scheme, host or prefix come before /konto/smart.
        private val SMART_URL_PATTERN = Regex(".*/konto/smart")
    }
}
