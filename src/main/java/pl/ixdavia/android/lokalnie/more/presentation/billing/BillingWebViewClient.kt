/*
 * Creates the billing web view client through WebViewRouterFactory, whose assisted arguments are a
 * custom tabs launcher and a back press dispatcher. The launcher goes straight to
 * BaseWebViewClient, and the client keeps the dispatcher for itself. shouldHandleUrl only watches
 * for the settlements path, and it returns false for every URL.
 */
package pl.ixdavia.android.lokalnie.more.presentation.billing

import android.net.Uri
import android.webkit.WebView
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.findViewTreeLifecycleOwner
import billing.ui.BillingBackPressCallback
import app.links.CustomTabsLauncher
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import environment.GetEnvironmentTypeWorker
import app.navigation.IntentNavigator
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import app.render.ExcludedWebViewPathsFetcher
import logging.Logger

/**
 * Web view client of the billing page. Once the settlements page is opened, it adds a back
 * press callback to the activity's dispatcher.
 */
class BillingWebViewClient @AssistedInject constructor(
    val navigator: IntentNavigator,
    environmentTypeWorker: GetEnvironmentTypeWorker,
    excludedPathsFetcher: ExcludedWebViewPathsFetcher,
    logger: Logger,
    @Assisted
    customTabsLauncher: CustomTabsLauncher,
    @Assisted
    private val backPressedDispatcher: OnBackPressedDispatcher,
) : BaseWebViewClient(navigator, environmentTypeWorker, excludedPathsFetcher, logger, customTabsLauncher) {

    @AssistedFactory
    interface WebViewRouterFactory {

        fun create(
            customTabsLauncher: CustomTabsLauncher,
            backPressedDispatcher: OnBackPressedDispatcher,
        ): BillingWebViewClient
    }

    override suspend fun shouldHandleUrl(
        uri: Uri,
        view: WebView?,
    ): Boolean {
        // Inside with, this is the URL string, so the callback below has to name the client as
        // this@BillingWebViewClient.
        with(uri.toString()) {
            // The path is matched as a substring anywhere in the URL, and a null view skips the
            // check.
            if (view != null && contains("/moje-marketplace/moje-konto/rachunki/rozliczenia-z-marketplace")) {
                // If the view has no lifecycle owner, no callback is added; the owner scopes the
                // callback, which is removed when that lifecycle is destroyed.
                view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                    val billingBackPressCallback = BillingBackPressCallback(this@BillingWebViewClient)
                    // Each matching URL adds a new callback, since nothing here checks for one
                    // that is already registered.
                    backPressedDispatcher.addCallback(lifecycleOwner, billingBackPressCallback)
                }
            }
        }
        return false
    }
}
