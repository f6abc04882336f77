/*
 * Sends a link click with its title to the listing view model's ad-banner URL handler.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class LinkTitleClickHandler(
    private val fragment: HomepageFragment,
) : Function2<String, String, Unit> {

    override fun invoke(url: String, title: String) {
        fragment.listingViewModel
            .onClickAdBannerUrl(url, title)
    }
}
