/*
 * Adapts the fragment's own factory to ViewModelProvider.Factory: every create call ignores the
 * requested class, builds from the fragment's filterStateViewModel and casts the result to T.
 */
package fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment

class LocationSelectViewModelFactory constructor(
        private val fragment: LocationSelectFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>) = fragment
            .viewModelFactory
            .create(fragment.filterStateViewModel) as T

}
