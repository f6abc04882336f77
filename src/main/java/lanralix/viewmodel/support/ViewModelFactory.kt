/*
 * Ignores modelClass and builds the view model from the fragment's factory and nav args, casting
 * the result to T.
 */
package lanralix.viewmodel.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment

internal class ViewModelFactory(
    private val fragment: LanralixFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelFactory.create(fragment.navArgs) as T
    }
}
