/*
 * Forwards each url it receives to the view model's openUrl.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

class OpenLinkHandler(private val fragment: SellingFragment) : Function1<String, Unit> {
    override fun invoke(url: String) { fragment.viewModel.openUrl(url) }
}
