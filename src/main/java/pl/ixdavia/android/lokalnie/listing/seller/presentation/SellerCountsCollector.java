/*
 * Collects offer-counter values and writes them into the seller listing header, formatting the
 * currently visible offer and the total offer count with the fragment's shared number format and
 * inserting both into a string resource. It reaches the view through the fragment it was built
 * with.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listing.scroll.OfferCounter;

import async.Completion;

import core.Done;

import flow.ValueCollector;

public final class SellerCountsCollector implements ValueCollector {

  @Nullable
  @Override
  public final Object onCountsChanged(Object value, @NonNull Completion $completion) {
    // Any value that is not OfferCounterValues throws ClassCastException here.
    OfferCounter.OfferCounterValues countValues = (OfferCounter.OfferCounterValues) value;
    fragment.getBinding().header.offersViewpagerCounts.setText(
        fragment.getString(2131952081,
            new Object[]{
                SellerListingFragment.countFormat.format(countValues.currentVisibleOffer),
                SellerListingFragment.countFormat.format(countValues.totalOffers)
            }));

    // Returns Done.INSTANCE once the text is set, with no suspension.
    return Done.INSTANCE;
  }

  public final SellerListingFragment fragment;

  public SellerCountsCollector(SellerListingFragment fragment) {
    this.fragment = fragment;
  }

}
