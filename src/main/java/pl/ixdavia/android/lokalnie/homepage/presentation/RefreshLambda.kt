/*
 * Marks the latest offer as followed through the fragment's followingOfferViewModel on each call.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class RefreshLambda(val fragment: HomepageFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.followingOfferViewModel.setLatestOfferAsFollowed()
  }
}
