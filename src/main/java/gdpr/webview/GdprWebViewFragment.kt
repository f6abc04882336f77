/*
 * Shows a GDPR page in a web view. The page address comes from the gdpr_url argument, and URL
 * handling is delegated to a GdprWebViewClient built by the injected factories. The client's close
 * signal navigates up through the parent fragment's nav controller. Injection must be complete
 * before getHandler first runs, because the lazy launcher reads the injected factory.
 */
package gdpr.webview

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.webview.session.SessionWebViewCallbacks
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.R

class GdprWebViewFragment : BaseWebViewFragment() {

    @Inject
    internal lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    @Inject
    internal lateinit var webViewRouterFactory: GdprWebViewClient.RouterFactory

    /**
     * The launcher is created on first use and is tied to this fragment's lifecycle.
     */
    private val customTabsLauncher: CustomTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }


    override fun getHandler(): SessionWebViewCallbacks {
        return webViewRouterFactory.create(customTabsLauncher, NavigateBackAction())
    }

    override fun getName(): String {
        // Throws if the fragment has no arguments or the gdpr_url entry is missing or null.
        return requireNotNull(requireArguments().getString("gdpr_url"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar?.visibility = View.GONE
        // The root view is made transparent, while the web view gets software rendering and a
        // solid black background.
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.lokalnie_black))
    }

    /**
     * Requests the NavHostController to step one step back in the navigation graph.
     */
    private inner class NavigateBackAction : () -> Unit {
        override fun invoke() {
            // Does nothing when there is no parent fragment.
            parentFragment
                ?.findNavController()
                ?.navigateUp()
        }
    }
}
