package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage4.OfferEntryEffectReducer

class OfferSlugSelectHandler(
    private val fragment: HomepageFragment,
) : Function1<String, Unit> {

    override fun invoke(offerSlug: String) {
        val viewModel = fragment.listingTabsViewModel
        viewModel
            // This only emits the show-offer effect, and opening is left to whoever handles it.
            .launchSetEffect(viewModel.viewModelScope, OfferEntryEffectReducer(offerSlug, viewModel))
    }
}
