/*
 * Sends a URL click plus its title to the listing view model's onClickAdBannerUrl.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class UrlTitleClickHandler(
    private val fragment: HomepageFragment,
) : Function2<String, String, Unit> {

    override fun invoke(url: String, title: String) {
        fragment.listingViewModel
            .onClickAdBannerUrl(url, title)
    }
}
