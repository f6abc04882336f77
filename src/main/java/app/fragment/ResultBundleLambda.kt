/*
 * Handles two-argument callbacks chosen by caseIndex. Two cases read a fragment result Bundle from
 * p2 and hand it to a view model, and the remaining case maps an index and an item to a key. Cases
 * 0 and 1 ignore p1, and a missing result entry makes requireNotNull throw
 * IllegalArgumentException.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import coroutines.Launcher
import items.KeyedItem
import kotlin.jvm.internal.Lambda
import listing.DistanceSortingUpdate
import listing.SortingTypeUpdate
import pickupmap.AddressResultAction
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import shared.IndexKey

// Two-argument callback (fragment results and item keys) selected by caseIndex.
class ResultBundleLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val phrase = requireNotNull((p2 as Bundle).getString("address_search_fragment_result"))
                val viewModel = (receiver as PickupPointMapFragment).viewModel
                // The address phrase is passed into AddressResultAction, which is launched in the
                // map view model's scope.
                Launcher.launch(viewModel.viewModelScope, null, null, AddressResultAction(viewModel, phrase, null), 3)
                Unit
            }

            1 -> {
                val bundle = p2 as Bundle
                (requireNotNull(bundle.getParcelable<Parcelable>("sorting_fragment_result")) as SortingNavigationResult).let { navigationResult ->
                    val listingFlowViewModel = (receiver as ListingFragment).listingViewModel
                    val sharedParamsViewModel = listingFlowViewModel.sharedParamsViewModel
                    // Only the two known sorting result types are reduced into the shared params,
                    // and any other subtype is ignored.
                    when (navigationResult) {
                        is SortingNavigationResult.SortingType -> sharedParamsViewModel.reduce(SortingTypeUpdate(navigationResult))
                        is SortingNavigationResult.SortingDistanceFromAscending -> sharedParamsViewModel.reduce(DistanceSortingUpdate(navigationResult))
                        else -> Unit
                    }
                }
                Unit
            }

            else -> {
                // p1 must be a Number. Example: index 3 with a plain item yields IndexKey(3),
                // while a KeyedItem is passed to the receiver, cast as a one-argument function.
                val index = (p1 as Number).toInt()
                // Keyed items get their key from the wrapped function, others fall back to their index.
                if (p2 is KeyedItem) (receiver as Function1<Any?, Any?>).invoke(p2) else IndexKey(index)
            }
        }
    }
}
