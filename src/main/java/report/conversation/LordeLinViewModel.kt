/*
 * Holds the report form's state and turns user actions into state reductions and one-shot effects.
 * Three coroutines started at construction feed the state: the inherited counter's flag goes into
 * progress, the submission counter's flag into submitProgress, and the repository's reasons result
 * into reportReasons or error. Submission runs through sendReportCoroutine, whose successful
 * results come back to processAction.
 */
package report.conversation

import androidx.lifecycle.viewModelScope
import app.lazy.share as shareWithProgress
import app.core.flow.asFlow
import io.ReportRepository
import kotlinx.coroutines.launch
import brironor.ProgressCounter
import brironor.ReduxViewModel
import report.ReportMessagesUseCase
import report.conversation.LordeLinEffect.ShowErrorSnackbar
import reports.ReportReason
import reports.ReportState

class LordeLinViewModel(
    internal val reportRepository: ReportRepository,
    internal val reportInteractor: ReportMessagesUseCase,
) : ReduxViewModel<LordeLinViewState, LordeLinEffect>(LordeLinViewState()) {

    // Counts the report submission; the inherited counter tracks loading of the reasons.
    internal val progress = ProgressCounter()

    init {
        viewModelScope.launch {
            collectAndSetState(progressCounter.progressFlow(), ConsentCheckedUpdater)
        }

        viewModelScope.launch {
            collectAndSetState(progress.progressFlow(), SubmitProgressUpdater)
        }

        viewModelScope.launch {
            // The reasons request is shared with the inherited progressCounter, which the first
            // coroutine observes; retryCoroutine repeats this exact request.
            collectAndSetState(reportRepository.asFlow(Unit).shareWithProgress(progressCounter), CollectActionResult)
        }
    }

    internal suspend fun processAction(action: ReportState) {
        when (action) {
            is ReportState.Error -> setEffect { ShowErrorSnackbar(ReportErrorMessage(action.message)) }
            // On success the form is reset, and then Completed and Dismissed are emitted in that
            // order.
            ReportState.EmptyState -> {
                launchSetState(viewModelScope, ClearErrorState)
                setEffect(CompletedEffect)
                setEffect(DismissedEffect)
            }
        }
    }

    // The report screen's actions (report/ui/ReportScreen: LordeLinActions); R8 left their bodies in
    // lordelin's ReportMessagesLambda and *Reference classes.
    fun onLordeLin(messagesIds: List<String>, message: String?) = launchWithState { sendReportCoroutine(it, messagesIds, message) }

    /**
     * ToggleProgress flips isConsentChecked, so each call inverts the previous value.
     */
    fun onConsentCheckedChange() = launchSetState(reducer = ToggleProgress)

    fun selectReason(reason: ReportReason) = launchSetState { copy(selectedReportReason = reason) }

    // Closing sends Dismissed, which the screen closes on, and resets the form.
    fun close() {
        launchSetEffect(reducer = DismissEffect)
        launchSetState(reducer = ClearErrorState)
    }

    fun retry() = viewModelScope.launch { retryCoroutine() }
}
