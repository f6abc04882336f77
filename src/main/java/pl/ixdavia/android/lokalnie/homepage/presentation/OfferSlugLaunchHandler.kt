/*
 * Forwards an offer slug and optional title to the tabs view model's showOffer, inside a coroutine
 * launched in its scope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OfferSlugLaunchHandler(
    private val fragment: HomepageFragment,
) : Function2<String, String?, Unit> {

    override fun invoke(offerSlug: String, title: String?) {
        val viewModel = fragment.tabsViewModel
        viewModel.viewModelScope.launch {
            viewModel.showOffer(title, offerSlug)
        }
    }
}
