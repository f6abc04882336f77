/*
 * Creates the shared listing params view model from the fragment's navigation arguments: the
 * category arg, the search phrase arg, and the data string of a deep-link intent stored under the
 * navigation deep-link key. If that intent is missing, the third argument is null.
 */
package listing.sorting

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class SharedParamsViewModelFactory(private val fragmentRef: ListingFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SharedListingParamsViewModel(
            fragmentRef.args.categoryArg,
            fragmentRef.args.searchPhraseArg,
            fragmentRef.arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")?.dataString,
        ) as T
    }
}
