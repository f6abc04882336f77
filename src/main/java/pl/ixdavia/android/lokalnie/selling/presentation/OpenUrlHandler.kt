/*
 * A one-argument callback that forwards each url to the view model's openUrl.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

class OpenUrlHandler(
    private val fragment: SellingFragment
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        fragment.viewModel.openUrl(url)
    }
}
