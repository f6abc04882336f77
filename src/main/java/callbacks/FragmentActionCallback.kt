package callbacks

import androidx.lifecycle.viewModelScope
import app.addresssearch2.SearchPhraseChangedReducer
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment

/**
 * A fragment's text callback; kind 1: the pickup-point address search's typed phrase, looked up once it differs from
 * the phrase in state (as a submitted phrase is).
 */
class FragmentActionCallback(private val fragment: Any, private val kind: Int) : (String) -> Unit {

    override fun invoke(phrase: String) {
        val viewModel = (fragment as AddressSearchFragment).viewModel
        viewModel.launchWithState(viewModel.viewModelScope, SearchPhraseChangedReducer(phrase, viewModel))
    }
}
