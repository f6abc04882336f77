package report.conversation

import app.lazy.shareWithProgress

/**
 * Reloads reasons with the same counter and reducer as the initial load.
 */
suspend fun LordeLinViewModel.retryCoroutine() {
    collectAndSetState(reportRepository.asFlow(Unit).shareWithProgress(progressCounter), CollectActionResult)
}
