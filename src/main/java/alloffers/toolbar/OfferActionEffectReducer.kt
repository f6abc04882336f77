/*
 * Builds the effect that opens the action sheet for one offer, as a function of the current state.
 * The analytics entry point comes from the view model's tab type, while the tab stored in the
 * action data comes from the state passed in.
 */
package alloffers.toolbar

import app.stats.Offer
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

internal class OfferActionEffectReducer(
    private val offer: Offer,
    private val viewModel: OffersViewModel
) : (OffersViewState) -> AllOffersEvent {

    override fun invoke(state: OffersViewState): AllOffersEvent {
        // The when covers both tab types with no else branch, so a new tab type must be mapped
        // here before this compiles.
        val action = when (viewModel.offersTabType) {
            OffersTabType.ACTIVE ->
                OfferEntryPoint.SELLING_ACTIVE_OFFERS.value
            OffersTabType.FINISHED ->
                OfferEntryPoint.SELLING_ENDED_OFFERS.value
        }
        return AllOffersEvent.ShowOfferActions(
            actionData = ActionData(
                offer.url,
                offer.id,
                state.offersTabType,
                action
            )
        )
    }
}
