package lanralix.viewmodel.support

import app.lanralix.screen.LanralixScreen
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

/**
 * Ignores the state and always yields LanralixScreen.Other, not Closed.
 */
internal object LaunchSetEffectEmpty : (LanralixViewState) -> LanralixScreen {
    override fun invoke(state: LanralixViewState): LanralixScreen {
        return LanralixScreen.Other
    }
}
