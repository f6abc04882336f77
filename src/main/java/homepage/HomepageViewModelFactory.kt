/*
 * Builds the view model for any requested class through the fragment's following-offer factory,
 * passing it five of the fragment's other view models, which are read when create runs.
 */
package homepage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment

class HomepageViewModelFactory(val fragment: HomepageFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val factory = fragment.followingOfferViewModelFactory
        // The unchecked cast means a different modelClass is not rejected here.
        return factory.create(
            fragment.headerViewModel,
            fragment.navigationHeaderViewModel,
            fragment.listingViewModel,
            fragment.tabsViewModel,
            fragment.listingTabsViewModel
        ) as T
    }
}
