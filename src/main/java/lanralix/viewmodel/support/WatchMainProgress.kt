/*
 * Mirrors the progress counter, which getLanralix's load uses, into state.progress.
 */
package lanralix.viewmodel.support

import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel

internal suspend fun LanralixViewModel.watchMainProgress() {
    val progress = progressCounter
    val mainProgress = progress.observeProgress()
    collectAndSetState(mainProgress, UpdateProgressStateReducer)
}
