/*
 * Stores the given boolean as the fetch-in-progress flag and leaves the rest of the state
 * unchanged.
 */
package app.activity

import app.extended.parameters.ExtendedParameterViewState

object SetLoadingReducer :
        Function2<ExtendedParameterViewState, Boolean, ExtendedParameterViewState> {
    override fun invoke(
            state: ExtendedParameterViewState,
            then: Boolean
    ) = state.copy(
            fetchParameterProgress = then
    )
}
