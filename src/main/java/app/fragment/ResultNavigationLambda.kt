/*
 * Handles two-argument callbacks chosen by caseIndex. Cases 0 and 1 take a fragment result Bundle
 * from p2 and forward it to a view model, and p1 is unused by both. The remaining case is
 * composable content that takes a Composer and change flags.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import coroutines.Launcher
import kotlin.jvm.internal.Lambda
import listing.ApplySearchAction
import listing.ClearSearchState
import pickupmap.DeliveryFilterResultAction
import pickupmapui.PickupMapUiState
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsResult
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import pl.ixdavia.android.lokalnie.search.presentation.model.SearchNavigationResult
import snackbar.MessageSnackbar

// Two-argument callback (fragment results and composable content) selected by caseIndex.
class ResultNavigationLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // There is no requireNotNull here, so a missing delivery filter result reaches
                // DeliveryFilterResultAction as null.
                val result = (p2 as Bundle).getParcelable<FilterDeliveryOptionsResult>("delivery_options_filter_result")
                val viewModel = (receiver as PickupPointMapFragment).viewModel
                viewModel.dispatch(viewModel.viewModelScope, DeliveryFilterResultAction(result, viewModel, null))
                Unit
            }

            1 -> {
                val searchResult = requireNotNull((p2 as Bundle).getParcelable<Parcelable>("search_fragment_result")) as SearchNavigationResult
                val listingViewModel = (receiver as ListingFragment).listingViewModel
                val searchPhrase = searchResult.searchPhrase
                val category = searchResult.category
                // The clear state is requested before the search action is launched with the new
                // category and phrase.
                listingViewModel.launchSetState(listingViewModel.viewModelScope, ClearSearchState)
                Launcher.launch(listingViewModel.viewModelScope, null, null, ApplySearchAction(listingViewModel, category, searchPhrase, null), 3)
                Unit
            }

            else -> {
                val composer = p1 as Composer
                // Skip recomposition when nothing changed.
                if ((p2 as Number).toInt() and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The receiver must be a PickupMapUiState.
                    MessageSnackbar.show((receiver as PickupMapUiState).snackbarHostState, composer, 8)
                }
                Unit
            }
        }
    }
}
