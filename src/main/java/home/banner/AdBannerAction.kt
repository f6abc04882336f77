/*
 * Banner actions that report themselves to a tracker. The click variant passes its entry point,
 * URL and title to trackClick.
 */
package home.banner

import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker

sealed class AdBannerAction {
    data class ClickAdBanner(
        private val entryPoint: AdBannerTracker.AdBannerEntryPoint,
        private val url: String,
        private val title: String?
    ) : AdBannerAction() {
        override fun track(adBannerTracker: AdBannerTracker) {
            adBannerTracker.trackClick(entryPoint, url, title)
        }
    }

    abstract fun track(adBannerTracker: AdBannerTracker)
}
