package app.remote.api;

import app.stats.EndOfferResult;
import app.stats.ActiveOffersResult;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java: each result arrives through the trailing Continuation.
 */
public interface OfferApi {
    Object fetchSellerInfo(String str, Continuation<? super ActiveOffersResult> continuation);

    Enum fetchOffer(String str, Continuation continuation);

    Object fetchOfferDetails(String str, Continuation<? super ActiveOffersResult> continuation);

    Object fetchStatus(String str, Continuation<? super EndOfferResult> continuation);
}
