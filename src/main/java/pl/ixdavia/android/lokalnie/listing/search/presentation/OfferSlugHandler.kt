/*
 * Wraps an offer slug in an OpenOfferEffect and passes it to launchSetEffect within the listing
 * view model's scope.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import androidx.lifecycle.viewModelScope
import app.listing.search.OpenOfferEffect

class OfferSlugHandler(val fragment: ListingFragment) : (String) -> Unit by { offerSlug ->
    val viewModel = fragment.listingViewModel
    viewModel.launchSetEffect(viewModel.viewModelScope, OpenOfferEffect(offerSlug))
}
