/*
 * Turns a header-data result into header state: a failure blanks the name, occasional greeting and
 * smart badge, and a success fills them from the data. All other fields are kept.
 */
package homepage.header

import app.core.result.Result
import app.offers.HeaderData

internal object HeaderStateReducer : (HeaderViewState, Result<*, HeaderData>) -> HeaderViewState {
    override fun invoke(state: HeaderViewState, headerEither: Result<*, HeaderData>): HeaderViewState = when (headerEither) {
        is Result.Failure -> {
            // Setting these to null drops any name or badge left from an earlier success.
            state.copy(
                firstName = null,
                occasionalGreeting = null,
                smartBadge = null
            )
        }
        is Result.Right -> {
            state.copy(
                firstName = headerEither.value.header.firstName,
                occasionalGreeting = headerEither.value.header.occasionalGreeting,
                smartBadge = headerEither.value.smartBadge
            )
        }
    }
}
