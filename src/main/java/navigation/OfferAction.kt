/*
 * Navigation requests from offer content: show an offer by its slug, follow an offer, or open a
 * URL. Showing and following both carry the OfferEntryPoint the request came from.
 */
package navigation

import app.tracking.following.FollowingOfferState
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

sealed class OfferAction : NavigationAction {
    data class ShowOffer(
        val slug: String,
        val entryPoint: OfferEntryPoint,
    ) : OfferAction()

    data class FollowOffer(
        val offerState: FollowingOfferState,
        val entryPoint: OfferEntryPoint,
    ) : OfferAction()

    data class OpenUrl(
        val url: String
    ) : OfferAction()
}
