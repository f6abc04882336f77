/*
 * Submits the report for the given message ids, using the reason stored in the passed state. Each
 * use-case result goes either to processAction or to an error snackbar.
 */
package report.conversation

import arrow.core.Either
import app.lazy.share as shareWithProgress
import report.ReportMessagesUseCase
import report.conversation.LordeLinEffect.ShowErrorSnackbar

suspend fun LordeLinViewModel.sendReportCoroutine(
    state: LordeLinViewState,
    reportMessages: List<String>,
    reportMessage: String?,
) {
    // Without a selected reason, nothing is sent and no effect is emitted.
    state.selectedReportReason ?: return
    val params = ReportMessagesUseCase.Params(reportMessages, reportMessage, state.selectedReportReason)

    // Counted on the submission counter; Right goes through processAction, failures show a
    // snackbar.
    reportInteractor.asFlow(params).shareWithProgress(progress).collect { result ->
        when (result) {
            is Either.Right -> processAction(result.value)
            is Either.Left -> setEffect { ShowErrorSnackbar(result.value) }
        }
    }
}
