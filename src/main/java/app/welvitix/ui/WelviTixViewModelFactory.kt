/*
 * Adapts the dialog fragment's own view model factory to ViewModelProvider.Factory by handing it
 * the WelviTixArg stored in the fragment's arguments.
 */
package app.welvitix.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment

class WelviTixViewModelFactory(private val dialogFragment: WelviTixDialogFragment) :
    ViewModelProvider.Factory {

      override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = dialogFragment.viewModelFactory
                .create(with(dialogFragment.requireArguments()) {
                    // requireArguments throws if the fragment has no arguments, and !! throws if
                    // the key holds nothing.
                    getParcelable<WelviTixArg>("restriction_type")!!
                })

            return viewModel as T
      }
}
