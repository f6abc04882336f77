/*
 * Suspending loader contract: given listing query inputs, it produces listing items data,
 * returning either the result or a coroutine suspension marker.
 */
package app.domain2;

import app.listing.query2.SellerListingQueryInputs;

import kotlin.coroutines.Continuation;

import listing.data.ListingItemsData;

public interface ResultLoader {
    Object load(SellerListingQueryInputs inputs, Continuation<? super ListingItemsData> continuation);
}
