/*
 * Folds the result of a consent change into the view state. It records the item's enabled value in
 * updatedConsents and stores the error, or null on success.
 */
package app.listing2

import app.core.error.AppError
import app.core.result.Result
import consents2.ConsentsViewState
import either.errorOrNull

internal class SelectionStateReducer(private val value: String, private val isEnabled: Boolean) :
    (ConsentsViewState, Result<AppError, Unit>) -> ConsentsViewState {
    override fun invoke(
        state: ConsentsViewState,
        either: Result<AppError, Unit>
    ): ConsentsViewState {
        // On failure the opposite value is stored, so an attempt to enable a consent that fails
        // records false.
        val enabled = if (either.isSuccess()) isEnabled else !isEnabled
        return state.copy(
            updatedConsents = state.updatedConsents.plus(value to enabled),
            changeConsentApprovalError = either.errorOrNull(),
        )
    }
}
