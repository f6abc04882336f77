/*
 * Supplies the result screen's ViewModel by passing the fragment's navigation arguments into the
 * fragment's own factory. navArgs is read at create time, so the fragment must already hold its
 * arguments.
 */
package app.alvivan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanResultFragment

class AlviVanResultViewModelFactory(
    private val alviVanResultFragment: AlviVanResultFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return alviVanResultFragment.viewModelFactory.create(
            alviVanResultFragment.navArgs.openedFrom,
            alviVanResultFragment.navArgs.lanralixEnabled
        ) as T
    }

}
