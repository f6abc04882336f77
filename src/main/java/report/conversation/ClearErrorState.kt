/*
 * Resets the selected reason, the message and consent; reasons and error stay unchanged.
 */
package report.conversation

val ClearErrorState: (LordeLinViewState) -> LordeLinViewState = { state ->
    state.copy(selectedReportReason = null, reportMessage = null, isConsentChecked = false)
}
