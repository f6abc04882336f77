/*
 * Gives ViewModelProvider the fragment's own factory, passing it the offer id from the fragment's
 * navigation arguments.
 */
package app.sponsor.hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.sponsor.presentation.PromotedOfferSponsorFragment

class PromotedOfferViewModelFactory(val fragment: PromotedOfferSponsorFragment): ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the result is cast to whatever T was requested.
        return fragment.viewModelFactory.create(fragment.args.offerId) as T
    }
}
