/*
 * Builds a navigation effect to the non-facilitated delivery options, wrapping options built from
 * the current state in a NonFacilitatedDeliveryOptionsExtra.
 */
package app.drararix.viewmodel

import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal object ShowDetailsEffect : ReduxViewModelEffect<DraraRixViewState> {
    override fun invoke(state: DraraRixViewState) = DeliveryOptionsAction.NavigateToNonFacilitatedDeliveryOptions(
        NonFacilitatedDeliveryOptionsExtra(state.buildNonFacilitatedDeliveryOptions())
    )
}
