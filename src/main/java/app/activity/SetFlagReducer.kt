/*
 * Stores the given boolean as the selection-in-progress flag and leaves the rest of the state
 * unchanged.
 */
package app.activity

import app.extended.parameters.ExtendedParameterViewState

object SetFlagReducer :
        Function2<ExtendedParameterViewState, Boolean, ExtendedParameterViewState> {
    override fun invoke(
            state: ExtendedParameterViewState,
            then: Boolean
    ) = state.copy(
            selectParametersProgress = then
    )
}
