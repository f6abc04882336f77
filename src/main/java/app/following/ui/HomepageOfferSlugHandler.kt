/*
 * Turns an offer slug into an entry-point effect reducer and has the owner's view model apply it
 * in its own viewModelScope.
 */
package app.following.ui

import androidx.lifecycle.viewModelScope
import app.following.listing.EntryPointEffectReducer

class HomepageOfferSlugHandler(private val `$owner`: FollowingListingFragment) : Function1<String, Unit> {
    override fun invoke(offerSlug: String) {
        with(`$owner`) {
            viewModel.launchSetEffect(viewModel.viewModelScope, EntryPointEffectReducer(offerSlug))
        }
    }
}
