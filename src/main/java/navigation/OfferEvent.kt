/*
 * Events an offer screen emits. It can show or follow an offer, do nothing, or ask for the
 * location permission. It can also resolve a disabled location setting.
 */
package navigation

import android.content.IntentSender
import app.tracking.following.FollowingOfferState
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

sealed class OfferEvent : NavigationAction {
    data class ShowOffer(
        val slug: String,
        val entryPoint: OfferEntryPoint,
    ) : OfferEvent()

    data class FollowOffer(
        val offerState: FollowingOfferState,
        val entryPoint: OfferEntryPoint,
    ) : OfferEvent()

    object NoAction : OfferEvent()

    /** The near-me tab was chosen: the screen asks for the location permission. */
    object RequestPermission : OfferEvent()

    /**
     * Holds the IntentSender needed to resolve location being off.
     */
    data class ResolveLocationNotEnabled(
        val intentSender: IntentSender,
    ) : OfferEvent()
}
