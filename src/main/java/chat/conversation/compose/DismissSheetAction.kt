/*
 * No-argument action that hides the given dialog state by making it not visible.
 */
package chat.conversation.compose

import app.dialog.DialogState

class DismissSheetAction(
    private val bottomSheetState: DialogState
) : () -> Unit {
    override fun invoke() {
        bottomSheetState.setVisible(false)
    }
}
