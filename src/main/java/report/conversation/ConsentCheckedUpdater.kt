/*
 * Writes the incoming Boolean into the progress flag and leaves the other fields as they are.
 */
package report.conversation

val ConsentCheckedUpdater: (LordeLinViewState, Boolean) -> LordeLinViewState =
    {
        state: LordeLinViewState, inProgress: Boolean ->
        state.copy(progress = inProgress)
    }
