/*
 * A no-argument callback calling setLatestOfferAsFollowed on the following-offer view model.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

class RetryHandler(val fragment: ListingFragment) : () -> Unit by {
    fragment.followingOfferViewModel.setLatestOfferAsFollowed()
}
