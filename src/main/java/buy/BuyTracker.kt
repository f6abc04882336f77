package buy

import tracking.AnalyticsSink

class BuyTracker(
    private val analyticsTracker: AnalyticsSink,
) {
    /**
     * Stays null until a timestamp is recorded.
     */
    private var lastTimestamp: Long? = null
}
