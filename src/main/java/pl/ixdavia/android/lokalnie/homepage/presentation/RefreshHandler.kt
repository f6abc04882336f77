/*
 * Triggers a homepage refresh, passing true to the view model's refresh.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

class RefreshHandler(
    private val fragment: HomepageFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.homepageViewModel.refresh(true)
    }
}
