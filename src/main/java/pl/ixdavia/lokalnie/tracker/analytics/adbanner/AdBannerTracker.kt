/*
 * Declares ad banner click tracking; each entry point carries its label, which is null for OTHER.
 */
package pl.ixdavia.lokalnie.tracker.analytics.adbanner

interface AdBannerTracker  {
    fun trackClick(entryPoint: AdBannerEntryPoint, url: String, title: String?)

    enum class AdBannerEntryPoint(val value: String?) {
        HOME("home"),
        OTHER(null),
    }
}
