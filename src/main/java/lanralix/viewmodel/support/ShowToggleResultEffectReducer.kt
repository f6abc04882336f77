/*
 * Builds the one-off screen effect shown after a successful manage request.
 */
package lanralix.viewmodel.support

import app.selnono.LanralixResult
import app.lanralix.screen.LanralixScreen
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

internal class ShowToggleResultEffectReducer(
    private val result: LanralixResult.Success,
) : (LanralixViewState) -> LanralixScreen {
    override fun invoke(state: LanralixViewState): LanralixScreen {
        // openedFrom comes from the current state, while lanralixEnabled comes from the result,
        // not from state.type.
        return LanralixScreen.OpenSuccessScreen(
            openedFrom = state.openedFrom,
            lanralixEnabled = result.lanralixEnabled
        )
    }
}
