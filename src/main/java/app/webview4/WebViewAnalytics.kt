/*
 * Sends WebView analytics hits to an AnalyticsSink, each with category WebView and action OTHER,
 * with the Label's value naming the event. Error hits replace missing values with placeholders;
 * load-time hits add the active network's transport type.
 */
package app.webview4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import pl.ixdavia.android.lokalnie.core.webview.presentation.analytics.Label
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class WebViewAnalytics(private val analyticsTracker: AnalyticsSink, private val context: Context) {
    fun trackError(eventName: Label, url: String, errorCode: Int?, errorMessage: String?) {
        // Blank urls, null codes and null or blank messages become url_undefined, -1 and
        // message_undefined, so every error hit carries all three keys with a value.
        val safeUrl = url.takeIf { it.isNotBlank() } ?: "url_undefined"
        val safeErrorCode = errorCode ?: -1
        val safeMessage = errorMessage.takeIf { !it.isNullOrBlank() } ?: "message_undefined"

        analyticsTracker.track(
            AnalyticsEvent.createHit(
                CATEGORY_NAME,
                AnalyticsEvent.Action.OTHER.value,
                eventName.value,
                customParameters = mapOf(
                    "url" to safeUrl,
                    "error_code" to safeErrorCode,
                    "message" to safeMessage
                )
            )
        )
    }

    fun trackLoadTime(eventName: Label, url: String, loadTime: Long) {
        val elapsedTime = loadTime
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Stays "-" when there is no active network or its capabilities are null.
        var networkType = "-"

        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null) {
                // WIFI is checked first, so a network reporting both Wi-Fi and cellular transports
                // is labelled WIFI; other transports give UNKNOWN.
                networkType = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                    else -> "UNKNOWN"
                }
            }
        }

        // Unlike trackError, the url is sent as given, even when blank, and loadTime is passed
        // through without conversion.
        analyticsTracker.track(
            AnalyticsEvent.createHit(
                CATEGORY_NAME,
                AnalyticsEvent.Action.OTHER.value,
                eventName.value,
                customParameters = mapOf(
                    "url" to url,
                    "elapsed_time" to elapsedTime,
                    "network_type" to networkType
                )
            )
        )
    }

    companion object {
        private const val CATEGORY_NAME = "WebView"
    }
}
