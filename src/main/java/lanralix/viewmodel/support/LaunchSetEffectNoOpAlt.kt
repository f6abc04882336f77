package lanralix.viewmodel.support

import app.lanralix.screen.LanralixScreen
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

/**
 * Same output as LaunchSetEffectNoOp: always LanralixScreen.Closed, whatever the state.
 */
internal object LaunchSetEffectNoOpAlt : (LanralixViewState) -> LanralixScreen {
    override fun invoke(state: LanralixViewState): LanralixScreen {
        return LanralixScreen.Closed
    }
}
