/*
 * Repeats the initial reasons load, counting progress on the inherited counter and reducing
 * through CollectActionResult.
 */
package report.conversation

import app.lazy.share as shareWithProgress
import app.core.flow.asFlow

suspend fun LordeLinViewModel.retryCoroutine() {
    collectAndSetState(reportRepository.asFlow(Unit).shareWithProgress(progressCounter), CollectActionResult)
}
