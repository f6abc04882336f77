package app.hilt.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/*
 * Creates the view model through the fragment's injected factory for its tab type.
 */
class ViewModelFactoryProvider(
    private val owner: OffersFragment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the result is cast unchecked. A request for any other type
        // fails where it is used.
        return owner.viewModelFactory.create(owner.offersTabType()) as T
    }
}
