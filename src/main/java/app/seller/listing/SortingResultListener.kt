/*
 * Handles the sorting screen's fragment result: it reads the parcelable stored under
 * sorting_fragment_result, and only for a chosen sorting type feeds it into the listing's shared
 * params. Distance-ascending and any other results change nothing, and the request key is ignored.
 */
package app.seller.listing

import android.os.Bundle
import android.os.Parcelable
import kotlin.jvm.internal.Lambda
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import seller.SortingParamsUpdater

class SortingResultListener(
    val fragment: SellerListingFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // requireNotNull throws IllegalArgumentException when the bundle has no result under that
        // key.
        val parcelable: Parcelable = requireNotNull(bundle.getParcelable<Parcelable>("sorting_fragment_result"))
        val result = parcelable as SortingNavigationResult
        val sellerListingViewModel = fragment.listingViewModel
        when (result) {
            is SortingNavigationResult.SortingType ->
                sellerListingViewModel.sharedParams.reduce(SortingParamsUpdater(result))
            is SortingNavigationResult.SortingDistanceFromAscending -> Unit
            else -> Unit
        }
    }
}
