/*
 * Forwards a URL click to the listing view model with no title.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class UrlClickHandler(
    private val fragment: HomepageFragment,
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        fragment.listingViewModel
            .onClickAdBannerUrl(url, null)
    }
}
