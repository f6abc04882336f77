/*
 * Connects ViewModelProvider to the fragment's own view model factory. Each create call reads that
 * factory and the navigation args from the fragment.
 */
package app.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment

internal class ChoiceViewModelProviderFactory(private val choiceFragment: ChoiceFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val choiceViewModelFactory = choiceFragment.viewModelFactory
        val args = choiceFragment.args
        // modelClass is not consulted, and the result is cast to whatever T the caller asked for.
        return choiceViewModelFactory.create(args.selectableParameterData) as T
    }
}
