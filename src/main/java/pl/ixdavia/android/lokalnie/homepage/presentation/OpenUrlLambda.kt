/*
 * Forwards a banner URL to listingViewModel.onClickAdBannerUrl, always passing null as its second
 * argument.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class OpenUrlLambda(val fragment: HomepageFragment) : Function1<String, Unit> {
  override fun invoke(url: String) {
    fragment.listingViewModel.onClickAdBannerUrl(url, null)
  }
}
