/*
 * Creates the sorting view model through the fragment's own factory, passing the sorting method
 * and the distance-sorting flag from the fragment's arguments.
 */
package app.sorting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment

class SortingViewModelFactory(val fragment: SortingFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.viewModelFactory.create(
            fragment.args.sortingMethod,
            fragment.args.sortingByDistanceEnabled
        ) as T
}
