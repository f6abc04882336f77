/*
 * A constant state-to-screen mapping: the state argument is unused, and LaunchSetEffectNoOpAlt
 * returns the same screen.
 */
package lanralix.viewmodel.support

import app.lanralix.screen.LanralixScreen
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

/**
 * Ignores the state and always yields LanralixScreen.Closed.
 */
internal object LaunchSetEffectNoOp : (LanralixViewState) -> LanralixScreen {
    override fun invoke(state: LanralixViewState): LanralixScreen {
        return LanralixScreen.Closed
    }
}
