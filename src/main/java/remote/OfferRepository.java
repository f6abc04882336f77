/*
 * Declares two coroutine-style lookups that take a Continuation and return Object: one yields
 * address-search suggestions for a string, the other details for an ID.
 */
package remote;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;

import app.addresssearch.AddressSearchDetails;
import app.addresssearch.AddressSearchSuggestions;

public interface OfferRepository {

    Object fetchSummary(@NonNull String offerAddress, @NonNull Continuation<? super AddressSearchSuggestions> $completion);

    Object fetchDetails(@NonNull String offerId, @NonNull Continuation<? super AddressSearchDetails> $completion);
}
