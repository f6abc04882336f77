/*
 * Copies the submission counter's flag into submitProgress and leaves every other field unchanged.
 */
package report.conversation

val SubmitProgressUpdater: (LordeLinViewState, Boolean) -> LordeLinViewState =
    {
        viewState: LordeLinViewState, submitInProgress: Boolean ->
        viewState.copy(submitProgress = submitInProgress)
    }
