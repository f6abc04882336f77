/*
 * Creates the seller listing view model through the fragment's own factory, its seller login
 * argument and its shared params view model, whatever class is requested, then casts the result to
 * that class.
 */
package app.seller.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import seller.SellerListingViewModel

class SellerListingViewModelFactoryProvider(
    val fragment: SellerListingFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.run {
            sellerViewModelFactory.create(
                args.sellerLogin,
                sharedParamsViewModel
            )
        } as T
    }
}
