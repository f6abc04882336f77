/*
 * Decides how each URL loaded in the checkout WebView is handled. shouldHandleUrl tests the URL
 * against a fixed chain of cases. Each case either defers to the base client, navigates within the
 * app and returns true, or returns false while recording a side effect. Payment pages set the
 * BuyTracker timestamp, which the order-summary case later turns into an elapsed-time analytics
 * hit. Pages reached after payment pages in history register a back-press callback that opens the
 * bought-offers list for the current environment.
 */
package pl.ixdavia.android.lokalnie.buy.presentation

import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebBackForwardList
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.auth.SessionValueFetcher
import buy.BuyTracker
import buy.ToSuccessFragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import environment.GetEnvironmentTypeWorker
import app.links.CustomTabsLauncher
import androidx.navigation.findNavController
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.buy.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import app.render.ExcludedWebViewPathsFetcher
import logging.Logger
import app.webview.UrlPatterns

/**
 * WebView client used to handle user position in payment process
 */
internal class BuyWebViewRouter @AssistedInject constructor(
    private val navigator: IntentNavigator,
    private val apiEnvironmentProvider: GetEnvironmentTypeWorker,
    excludedWebViewPathsFetcher: ExcludedWebViewPathsFetcher,
    logger: Logger,
    private val paymentMeasurement: BuyTracker,
    private val transactionSource: SessionValueFetcher,
    @Assisted customTabsLauncher: CustomTabsLauncher,
    @Assisted private val backPressedDispatcher: OnBackPressedDispatcher,
) : BaseWebViewClient(navigator, apiEnvironmentProvider, excludedWebViewPathsFetcher, logger, customTabsLauncher) {

    /**
     * Only the launcher and the dispatcher come from the caller; Dagger injects every other
     * constructor argument.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            customTabsLauncher: CustomTabsLauncher,
            backPressedDispatcher: OnBackPressedDispatcher,
        ): BuyWebViewRouter
    }

    override suspend fun shouldHandleUrl(uri: Uri, view: WebView?): Boolean {
        val url = uri.toString()
        val cartClearedParam = uri.getQueryParameter(ALLEGRO_CART_CLEARED_PARAMETER)
        // A missing parameter gives null, and null becomes false, so only a value equal to "true"
        // ignoring case counts as cleared.
        val cartClearedAction = cartClearedParam.toBoolean()

        // The first matching case wins. A summary URL that also carries cart-cleared=true is
        // therefore handled as a summary, and non-network schemes never reach the later checks.
        return when {
            !URLUtil.isNetworkUrl(url) -> {
                super.shouldHandleUrl(uri, view)
            }

            url.contains(ORDER_SUMMARY_URL_MARKER) -> {
                handleOrderSummary(url, view)
            }

            cartClearedAction -> {
                handleCartCleared(view)
            }

            url.contains(ORDER_LIST_URL_MARKER) -> {
                navigator.navigate(NavigationDestination.ShowOrdersDestination(url), false)
                true
            }

            UrlPatterns.paymentPaths.any { url.contains(it) } -> {
                // handleOrderSummary reads this stamp to measure how long the payment took.
                paymentMeasurement.lastTimestamp = System.currentTimeMillis()
                false
            }

            // Order pages load normally and skip the history check below.
            UrlPatterns.orderPatterns.any { it.containsMatchIn(url) } -> false

            else -> {
                // If any earlier history entry was a payment page, the page still loads, but back
                // now leads to the orders list.
                if (view != null && view.copyBackForwardList().checkIsFromPaymentProcess()) {
                    navigateUserToOrdersWhenBackPressed(view)
                    false
                } else {
                    super.shouldHandleUrl(uri, view)
                }
            }
        }
    }

    /**
     * A null list gives false. Otherwise every history entry is scanned for any payment path.
     */
    private fun WebBackForwardList?.checkIsFromPaymentProcess(): Boolean {
        return this?.run {
            (0 until this.size)
                .map { getItemAtIndex(it).url.toString() }
                .any { history -> UrlPatterns.paymentPaths.any(history::contains) }
        } ?: false
    }

    private suspend fun handleCartCleared(view: WebView?): Boolean {
        // A failed lookup is treated as a missing navigation: the checkout (and what it opened) leaves the back stack.
        view?.let { runCatching { it.findNavController() }.getOrNull() }?.popBackStack(R.id.menu_cart_button, true)
        // Returns true even when no nav controller was found and nothing was popped.
        return true
    }

    /**
     * With a stored stamp of 1000 and a current time of 4000, the hit reports elapsed_time 3000.
     * With no stamp, nothing is tracked. The stamp is not cleared here.
     */
    private suspend fun handleOrderSummary(url: String, view: WebView?): Boolean {
        paymentMeasurement.lastTimestamp
            ?.let { lastTimestamp ->
                val elapsed = System.currentTimeMillis() - lastTimestamp
                paymentMeasurement.analyticsTracker.track(
                    AnalyticsEvent.createHit(
                        category = "WebView",
                        action = AnalyticsEvent.Action.OTHER.value,
                        label = "payment_process_measurement",
                        customParameters = mapOf("elapsed_time" to elapsed)
                    )
                )
            }
        val orderId = getOrderId(url)

        // A null session value also fails this test. The WebView keeps the page, and back is
        // redirected to the orders list.
        if (orderId.isNullOrEmpty() || transactionSource.execute(Unit) != true) {
            view?.let { navigateUserToOrdersWhenBackPressed(it) }
            return false
        }

        // Returns true only when a nav controller was found and the success screen was opened; a
        // failed lookup returns false.
        return view?.let { runCatching { it.findNavController() }.getOrNull() }?.apply {
            navigate(ToSuccessFragment(orderId))
        } != null
    }

    private fun getOrderId(url: String): String? {
        // For ".../podsumowanie/abc123?x=1" this yields "abc123". If "?" follows the marker
        // directly, the result is empty.
        return ORDER_ID_REGEX.find(url)?.value
    }

    suspend fun createLinkToOrders(): String {
        val environment: ApiEnvironment = apiEnvironmentProvider.doWork(Unit)
        // Trimming the trailing slashes keeps a single slash between the web URL and the marker.
        return environment.webUrl.trimEnd('/') + ORDER_LIST_URL_MARKER
    }

    /**
     * It is created enabled, so it handles back from the moment it is added until its lifecycle
     * removes it.
     */
    private inner class BackPressedCallback(
        private val url: String,
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigator.navigate(NavigationDestination.ShowOrdersDestination(url), false)
        }
    }

    private suspend fun navigateUserToOrdersWhenBackPressed(view: WebView) {
        val linkToGoToBack = createLinkToOrders()
        // Without a lifecycle owner, no callback is added, even though the link has already been
        // built.
        val lifecycleOwner = view.findViewTreeLifecycleOwner() ?: return
        // Each call adds another callback. The dispatcher runs the most recently added enabled
        // one, and the callback goes away when the owner is destroyed.
        backPressedDispatcher.addCallback(
            lifecycleOwner,
            BackPressedCallback(linkToGoToBack)
        )
    }

    companion object {
        private const val ALLEGRO_CART_CLEARED_PARAMETER = "cart-cleared"
        const val ORDER_SUMMARY_URL_MARKER = "/zamowienie/platnosc/podsumowanie/"
        const val ORDER_LIST_URL_MARKER = "/konto/oferty/kupione"
        /**
         * The lookbehind matches the text after the marker up to the first question mark, without
         * the marker itself.
         */
        private val ORDER_ID_REGEX = "(?<=$ORDER_SUMMARY_URL_MARKER)[^?]*".toRegex()
    }
}
