/*
 * Turns a fixed string into an OpenUrl effect; the state passed in is ignored, so the result
 * depends only on value.
 */
package app.drararix.viewmodel

import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

internal class ShowStringEffect(
    private val value: String
) : ReduxViewModelEffect<DraraRixViewState> {
    override fun invoke(state: DraraRixViewState) = DeliveryOptionsAction.OpenUrl(value)
}
