package chat.conversation.compose

import app.dialog.DialogState

/** Shows or hides the dialog: the conversation sheets' form of setting DialogState.isVisible. */
internal fun DialogState.setVisible(value: Boolean) {
    isVisible = value
}
