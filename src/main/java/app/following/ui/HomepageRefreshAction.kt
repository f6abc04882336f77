/*
 * Marks the owner's latest offer as followed whenever it is invoked.
 */
package app.following.ui

class HomepageRefreshAction(private val `$owner`: FollowingListingFragment) : Function0<Unit> {
    override fun invoke() {
        `$owner`.offerStateViewModel.setLatestOfferAsFollowed()
    }
}
