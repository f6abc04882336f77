/*
 * Receives offer counts from a flow and writes them into the listing header as the visible count
 * and the total, both formatted with the fragment's shared number format.
 */
package app.following.ui;

import app.listing.scroll.OfferCounter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import pl.ixdavia.android.lokalnie.R;

/**
 * A collector for the count of offers.
 *
 * @see OfferCounter
 */
public final class CountCollector<T> implements FlowCollector<T> {
  public final FollowingListingFragment fragment;

  public CountCollector(FollowingListingFragment followingListingFragment) {
    fragment = followingListingFragment;
  }
  @Override
  public final Object emit(Object obj, Continuation continuation) {
    // Each emitted item must be an OfferCounterValues, or the cast fails.
    OfferCounter.OfferCounterValues cv = (OfferCounter.OfferCounterValues) obj;
    // The format string receives the visible offer first and the total second, for example 20 and
    // 1500.
    fragment.getBinding().header.countText
        .setText(fragment.getString(R.string.listing_count, FollowingListingFragment.priceFormat
            .format(Integer.valueOf(cv.currentVisibleOffer)), FollowingListingFragment.priceFormat
            .format(Integer.valueOf(cv.totalOffers))));
    // Returns Unit at once; nothing here suspends.
    return Unit.INSTANCE;
  }
}
