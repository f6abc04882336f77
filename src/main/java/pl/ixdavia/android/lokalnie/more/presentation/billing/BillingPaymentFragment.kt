/*
 * Supplies the base billing fragment with a web view handler and the page URL. getHandler builds a
 * BillingWebViewClient through its assisted factory, passing a custom tabs launcher tied to this
 * fragment's lifecycle and the activity's back press dispatcher, while getName reads the URL from
 * the navigation deep link intent in the arguments.
 */
package pl.ixdavia.android.lokalnie.more.presentation.billing

import android.content.Intent
import android.os.Build
import androidx.navigation.NavController
import billing.ui.BillingPaymentFragmentBase
import billing.deepLinkIntent
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import javax.inject.Inject
import app.webview.session.SessionWebViewCallbacks

/**
 * Web view screen for billing payments; its page is handled by [BillingWebViewClient].
 */
class BillingPaymentFragment : BillingPaymentFragmentBase() {

    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    /**
     * Created on first use, so the injected factory is already set; a plain initializer would run
     * at construction, before injection fills the lateinit field.
     */
    private val customTabsLauncher: CustomTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    @Inject
    lateinit var webViewRouterFactory: BillingWebViewClient.WebViewRouterFactory

    override fun getHandler(): SessionWebViewCallbacks =
        webViewRouterFactory.create(
            customTabsLauncher = customTabsLauncher,
            backPressedDispatcher = requireActivity().onBackPressedDispatcher,
        )

    fun isLoginRequired(): Boolean = false

    /**
     * Throws IllegalArgumentException when the arguments, the intent or its data string is
     * missing.
     */
    override fun getName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arguments?.deepLinkIntent()?.dataString
        }
        else -> {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.dataString
        }
    } ?: throw IllegalArgumentException("$this does not have any url argument.")
}
