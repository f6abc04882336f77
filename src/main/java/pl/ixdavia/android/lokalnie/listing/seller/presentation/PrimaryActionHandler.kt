/*
 * Takes no input and calls setLatestOfferAsFollowed on the fragment's following-offer view model.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

class PrimaryActionHandler(
    private val fragment: SellerListingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.followingOfferViewModel.setLatestOfferAsFollowed()
    }
}
