/*
 * Suspending calls for a user's offers: fetching pages of active or finished offers, and deleting
 * or ending one offer by its id, each returning its result through the continuation.
 */
package app.remote.api;

import app.stats.EndOfferResult;
import app.stats.ActiveOffersResult;
import pl.ixdavia.android.lokalnie.alloffers.domain.model.DeleteOfferResult;

import kotlin.coroutines.Continuation;

public interface OfferApi {
    Object getActiveOffers(String after, Continuation<? super ActiveOffersResult> continuation);

    Object deleteOffer(String offerId, Continuation<? super DeleteOfferResult> continuation);

    /**
     * Finished offers use the same result type as the active list.
     */
    Object getFinishedOffers(String after, Continuation<? super ActiveOffersResult> continuation);

    Object endOffer(String offerId, Continuation<? super EndOfferResult> continuation);
}
