/*
 * Sends two analytics hits for the sell form's address map to an AnalyticsSink. Opening the map
 * sends a screen hit. Closing it sends a click hit that records whether a location was chosen and
 * the current actionsCount.
 */
package app.sell.addressmap

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class SellAddressMapTracker(private val analyticsTracker: AnalyticsSink) {

    /**
     * Nothing in this class changes it; trackAddressMapClose sends whatever value it holds at the
     * moment of the call.
     */
    var actionsCount: Int = 0

    // Called once per view model, when the address map opens.
    fun trackAddressMapOpen() {
        AnalyticsEvent.createHit(
            category = "sell_form_address_map",
            action = AnalyticsEvent.Action.SCREEN.value,
            label = "address_map_open",
        ).run(analyticsTracker::track)
    }

    fun trackAddressMapClose(isLocationSelected: Boolean) {
        AnalyticsEvent.createHit(
            category = "sell_form_address_map",
            action = AnalyticsEvent.Action.CLICK.value,
            label = "address_map_close",
            customParameters = mapOf(
                "is_location_selected" to isLocationSelected,
                "actions_count" to actionsCount
            )
        ).run(analyticsTracker::track)
    }
}
