/*
 * Maps any result view state to the shared Idle instance and never reads the state.
 */
package app.alvivan

import app.state.AlviVanResultViewState
import app.state.ObjectState

internal object LaunchSetEffectNavigationHandler : (AlviVanResultViewState) -> ObjectState {

    override fun invoke(state: AlviVanResultViewState): ObjectState {
        return ObjectState.Idle.INSTANCE
    }

}
