/*
 * Keeps toolbar state for the offers screen: the seller listing URL, loaded once at init, and
 * whether the menu items are visible. Navigation and sharing reuse the stored URL or fetch it
 * again, and emit Retry when no URL is available. Showing the menu items also asks the tooltip use
 * case which effect to emit.
 */
package alloffers.toolbar

import androidx.lifecycle.viewModelScope
import app.core.flow.executeAsEitherWithParams
import kotlinx.coroutines.launch
import offers2.ToolbarTooltipUseCase
import brironor.ReduxViewModel
import seller.listing.SellerListingUrlUseCase

class AllOffersToolbarActionsViewModel(
    private val sellerListingSource: SellerListingUrlUseCase,
    private val toolbarRepository: ToolbarTooltipUseCase
) : ReduxViewModel<AllOffersToolbarActionsViewState, OffersEvent>(AllOffersToolbarActionsViewState()) {

    init {
        viewModelScope.launch {
            val sellerListingUrl = fetchSellerListingUrl()
            setState { copy(sellerListingUrl = sellerListingUrl) }
        }
    }

    /**
     * Requests the URL with an absent seller reference and turns any failure into null, which
     * callers read as "unavailable".
     */
    private suspend fun fetchSellerListingUrl() = sellerListingSource.executeAsEitherWithParams(
        SellerListingUrlUseCase.SellerReference.Absent
    ).getOrNull()

    fun setToolbarMenuItemsVisibility(visibility: Boolean) = viewModelScope.launch {
        setState { copy(toolbarMenuItemsVisibility = visibility) }
        // The tooltip step is only looked up when the items become visible, never when they are
        // hidden.
        if (visibility) {
            emitToolbarEffect()
        }
    }

    fun navigateToSellerListing() = launchWithState(viewModelScope) {
        // Fetches again if the init load failed or has not finished, but the result goes only into
        // the effect and is not written back to state.
        val sellerListingUrl = it.sellerListingUrl ?: fetchSellerListingUrl()

        setEffect {
            if (sellerListingUrl != null) {
                OffersEvent.NavigateToSellerListing(sellerListingUrl)
            } else {
                OffersEvent.Retry
            }
        }
    }

    fun shareSellerListing() = launchWithState(viewModelScope) {
        val sellerListingUrl = it.sellerListingUrl ?: fetchSellerListingUrl()

        setEffect {
            if (sellerListingUrl != null) {
                OffersEvent.ShareSellerListing(sellerListingUrl)
            } else {
                OffersEvent.Retry
            }
        }
    }

    private suspend fun emitToolbarEffect() {
        // A failed tooltip lookup returns without emitting any effect.
        val step = toolbarRepository.executeAsEitherWithParams(Unit).getOrNull() ?: return
        setEffect {
            when (step) {
                ToolbarTooltipUseCase.TooltipStep.NoTooltipStep -> OffersEvent.Refresh
                ToolbarTooltipUseCase.TooltipStep.NavigateTooltipStep -> OffersEvent.Dismiss
            }
        }
    }
}
