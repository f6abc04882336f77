/*
 * Forwards an ad banner click, with its URL and title, to the fragment's listing view model.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class AdBannerClickHandler(
    private val fragment: HomepageFragment,
) : Function2<String, String, Unit> {

    override fun invoke(url: String, adBannerTitle: String) {
        fragment.listingViewModel
            .onClickAdBannerUrl(url, adBannerTitle)
    }
}
