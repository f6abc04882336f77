/*
 * Lets the offer screen create its view model from navigation arguments. The factory reads the
 * fragment's arguments bundle and passes the offer slug, offer id, transaction id and entry point
 * to the fragment's own view model factory.
 */
package app.lokalnie.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragmentArgs

/**
 * Builds the offer view model from the fragment's navigation arguments.
 */
class HybridShowOfferViewModelFactory(
  @JvmField val fragment: HybridShowOfferFragment,
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val args = HybridShowOfferFragmentArgs.fromBundle(fragment.requireArguments())
    // The requested model class is not checked, so the result is cast to whatever type the caller
    // asked for. A missing slug, id or transaction id becomes an empty string, while the entry
    // point is passed through as it is.
    return fragment.viewModelFactory.create(args.offerSlug.orEmpty(), args.offerId.orEmpty(), args.transactionId.orEmpty(), args.entryPoint) as T
  }
}
