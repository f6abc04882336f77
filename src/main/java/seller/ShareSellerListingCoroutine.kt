/*
 * Suspending action that gets a share url from advertRepository for the view model's seller login.
 * It then posts a ShareListing effect through ShareEffectSetter.
 */
package seller

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import seller.listing.SellerListingUrlUseCase.SellerReference.WithSellerLogin

class ShareSellerListingCoroutine(private val viewModel: SellerListingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val url = viewModel.advertRepository.invoke(WithSellerLogin(viewModel.sellerLogin))
        // Launches in viewModelScope, not in the scope passed to invoke.
        viewModel.launchSetEffect(
            scope = viewModel.viewModelScope,
            reducer = ShareEffectSetter(url = url)
        )
    }
}
