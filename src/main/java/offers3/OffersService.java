/*
 * Suspending service that resolves a category from a string and validates an offer, resuming with
 * StoriesData.
 */
package offers3;

import kotlin.coroutines.Continuation;

import stories.StoriesData;

public interface OffersService {
    Enum resolveCategory(String str, Continuation continuation);

    Object validateOffer(String str, boolean z, Continuation<? super StoriesData> continuation);
}
