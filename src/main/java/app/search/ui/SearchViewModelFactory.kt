/*
 * Ignores the requested class and builds the view model from the fragment's own factory, using the
 * search phrase and entry point from the navigation arguments.
 */
package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment

class SearchViewModelFactory(val fragment: SearchFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelFactory.create(fragment.navArgs.value.searchPhraseArg, fragment.navArgs.value.entryPoint) as T
    }
}
