/*
 * Composable callable object that forwards its stored photo upload state and both callbacks
 * unchanged to PhotoListItem.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import chat.conversation.messages.PhotoUploadState

internal class MessageInputContent(
    private val onDone: () -> Unit,
    private val state: PhotoUploadState,
    private val onTextChanged: (String, Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        PhotoListItem(
            state = state,
            onDone = onDone,
            onTextChanged = onTextChanged
        )
    }
}
