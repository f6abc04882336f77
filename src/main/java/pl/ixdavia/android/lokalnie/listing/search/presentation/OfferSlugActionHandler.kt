/*
 * Wraps the given slug in a ShowMessageEffect and passes it to launchSetEffect within the listing
 * view model's scope.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import androidx.lifecycle.viewModelScope
import app.listing.search.ShowMessageEffect

class OfferSlugActionHandler(val fragment: ListingFragment) : (String) -> Unit by { slug ->
    val viewModel = fragment.listingViewModel
    viewModel.launchSetEffect(viewModel.viewModelScope, ShowMessageEffect(slug))
}
