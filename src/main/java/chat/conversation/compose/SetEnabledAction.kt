/*
 * No-argument action that sets the given dialog state's value to true.
 */
package chat.conversation.compose

import app.dialog.DialogState

internal class SetEnabledAction(private val controller: DialogState) : () -> Unit {

    override fun invoke() {
        controller.setValue(true)
    }
}
