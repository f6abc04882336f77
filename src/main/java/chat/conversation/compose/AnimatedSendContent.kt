/*
 * Shows the send icon button inside an animated-visibility scope; on click, the remembered
 * SubmitAction passes the current text to onSendMessage and then clears the field.
 */
package chat.conversation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun AnimatedVisibilityScope.AnimatedSendContent(
    onSendMessage: (String) -> Unit,
    state: MutableState<TextFieldValue>,
) {
    // Keyed on both arguments, so a new callback or state object rebuilds the action instead of
    // keeping a stale one.
    val submitAction = remember (onSendMessage, state) {
        SubmitAction(state, onSendMessage)
    }
    IconButton(
        onClick = submitAction,
        content = ComposableSingletons.sendButtonIcon
    )
}
