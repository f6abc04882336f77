/*
 * Passes a carousel link click to the tabs view model inside that view model's scope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CarouselLinkHandler(
    private val fragment: HomepageFragment,
) : Function2<String, String, Unit> {

    override fun invoke(url: String, carouselTitle: String) {
        val viewModel = fragment.tabsViewModel
        viewModel.viewModelScope.launch {
            // The title goes first here, the reverse of invoke's argument order.
            viewModel.onClickMore(carouselTitle, url)
        }
    }
}
