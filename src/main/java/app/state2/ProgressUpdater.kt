/*
 * Reducer that writes a progress Boolean into the view state's progress field.
 */
package app.state2

object ProgressUpdater : (ChatBinderViewState, Boolean) -> ChatBinderViewState {
    override fun invoke(
        state: ChatBinderViewState,
        updater: Boolean,
    ) = state.copy(progress = updater)
}
