/*
 * Pairs an analytics sink with a mutable last timestamp that starts out null.
 */
package buy

import tracking.AnalyticsSink

class BuyTracker(
    val analyticsTracker: AnalyticsSink,
) {
    var lastTimestamp: Long? = null
}
