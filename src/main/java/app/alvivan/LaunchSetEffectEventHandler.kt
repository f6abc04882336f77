/*
 * Maps any result view state to the shared Loading instance and never reads the state.
 */
package app.alvivan

import app.state.AlviVanResultViewState
import app.state.ObjectState

internal object LaunchSetEffectEventHandler : (AlviVanResultViewState) -> ObjectState {
    override operator fun invoke(state: AlviVanResultViewState): ObjectState {
        return ObjectState.Loading.INSTANCE
    }
}
