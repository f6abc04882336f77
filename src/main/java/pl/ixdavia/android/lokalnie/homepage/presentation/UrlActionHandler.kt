/*
 * Turns a URL into a ShowMessageEffect emitted from the header view model, launched in its scope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage.header.ShowMessageEffect

class UrlActionHandler(
    private val fragment: HomepageFragment,
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        val viewModel = fragment.headerViewModel
        viewModel
            .launchSetEffect(viewModel.viewModelScope, ShowMessageEffect(url))
    }
}
