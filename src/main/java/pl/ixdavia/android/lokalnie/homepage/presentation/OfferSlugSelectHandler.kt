package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage.OpenOfferEffect

class OfferSlugSelectHandler(
    private val fragment: HomepageFragment,
) : Function1<String, Unit> {

    override fun invoke(offerSlug: String) {
        val viewModel = fragment.homepageViewModel
        viewModel
            .launchSetEffect(viewModel.viewModelScope) {
                // This only emits OpenOfferEffect, and opening is left to whoever handles it.
                OpenOfferEffect(offerSlug)
            }
    }
}
