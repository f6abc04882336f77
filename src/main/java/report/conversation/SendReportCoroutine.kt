package report.conversation

import app.core.result.Result
import app.lazy.shareWithProgress
import report.ReportMessagesUseCase
import report.conversation.LordeLinEffect.ShowErrorSnackbar

suspend fun LordeLinViewModel.sendReportCoroutine(
    state: LordeLinViewState,
    reportMessages: List<String>,
    reportMessage: String,
) {
    // Without a chosen reason nothing is sent and no progress is shown.
    state.selectedReportReason ?: return
    val params = ReportMessagesUseCase.Params(reportMessages, reportMessage, state.selectedReportReason)

    // Counted on the submission counter; Left goes through processAction, failures show a
    // snackbar.
    reportInteractor.asFlow(params).shareWithProgress(progress).collect { result ->
        when (result) {
            is Result.Left -> processAction(result.value)
            is Result.Fail -> setEffect { ShowErrorSnackbar(result.error) }
        }
    }
}
