/*
 * Effect reducer that ignores the state and returns a ShareListing event carrying the given url.
 */
package seller

class ShareEffectSetter(
    private val url: String
) : Function1<SellerListingViewState, SellerListingEvent> {

    override fun invoke(p1: SellerListingViewState): SellerListingEvent =
        SellerListingEvent.ShareListing(url)
}
