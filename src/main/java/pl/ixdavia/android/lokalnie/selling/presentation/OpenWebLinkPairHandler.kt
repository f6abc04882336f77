/*
 * Passes only the url to the view model's openUrl; the second string is unused.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

class OpenWebLinkPairHandler(
    private val fragment: SellingFragment
) : Function2<String, String, Unit> {
    override fun invoke(url: String, p1: String) {
        fragment.viewModel.openUrl(url)
    }
}
