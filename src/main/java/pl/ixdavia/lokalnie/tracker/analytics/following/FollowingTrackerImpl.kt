/*
 * Sends analytics for the following feature through the injected sink. Opening the following list
 * is a screen event. Following or unfollowing an offer is a CLICK hit that carries the offer id
 * and uses the caller's entry point as its label. Calls share no state, and each call sends
 * exactly one event.
 */
package pl.ixdavia.lokalnie.tracker.analytics.following

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class FollowingTrackerImpl(
    private val eventSender: AnalyticsSink,
) : FollowingTracker {

    override fun trackFollowingOpen() {
        eventSender.track(
            AnalyticsEvent.createScreen(
                category = Category.FOLLOWING_OPEN.value,
            ),
        )
    }

    /**
     * Unfollow and follow differ only in category, and the entry point label lets either action be
     * split by where it was triggered.
     */
    override fun trackOfferUnfollow(offerId: String, entryPoint: OfferEntryPoint) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.FOLLOWING_OFFER_UNFOLLOW.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = entryPoint.value,
                customParameters = mapOf("offer_id" to offerId),
            ),
        )
    }

    override fun trackOfferFollow(offerId: String, entryPoint: OfferEntryPoint) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.FOLLOWING_OFFER_FOLLOW.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = entryPoint.value,
                customParameters = mapOf("offer_id" to offerId),
            ),
        )
    }

    enum class Category(val value: String) {
        FOLLOWING_OPEN("following_enter"),
        FOLLOWING_OFFER_FOLLOW("following_offer_follow"),
        FOLLOWING_OFFER_UNFOLLOW("following_offer_unfollow"),
    }
}
