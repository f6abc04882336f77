/*
 * Builds the app's dialog composables: a confirm/cancel dialog laid out inside CustomDialog, a
 * thin dismissable wrapper around the Compose Dialog, and a factory for a saveable DialogState.
 * Every close path, whether dismissal from outside or a button press, first sets the passed
 * state's isVisible to false and only then runs the caller's callback.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import app.state4.StateAccess
import colors.secondaryText
import dimens.textButton

@Composable
fun ConfirmDialog(
    state: DialogState = rememberDialogState(),
    title: String? = null,
    message: String? = null,
    confirmButton: LokalnieDialogButton,
    cancelButton: LokalnieDialogButton,
    onDismissRequest: () -> Unit
) {
    // Visibility is cleared before onDismissRequest runs, so the callback already sees the state
    // as hidden.
    Dialog(onDismissRequest = {
        state.isVisible = false
        onDismissRequest()
    }) {
        CustomDialog {
            // Padding is applied to start, top and end only, so the bottom gets none.
            Column(
                modifier = Modifier.padding(
                    start = StateAccess
                        .resolve()
                        .padding,
                    top = StateAccess.resolve().padding,
                    end = StateAccess.resolve().padding
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title or message adds nothing to the column, so either one, both or
                // neither can be shown.
                title?.let { Text(text = it, textAlign = TextAlign.Center, style = MaterialTheme.typography.h6) }
                message?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = StateAccess
                            .resolve()
                            .padding),
                        color = MaterialTheme.colors.secondaryText(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }

                // Only this first divider gets top padding, which separates the text from the
                // buttons. The second divider sits directly between the two buttons.
                Divider(modifier = Modifier.padding(top = StateAccess.resolve().padding))
                textButton(
                    text = confirmButton.text,
                    action = { state.isVisible = false; confirmButton.action() }
                )
                Divider()
                textButton(
                    text = cancelButton.text,
                    action = { state.isVisible = false; cancelButton.action() }
                )
            }
        }
    }
}

@Composable
fun DismissableDialog(
    state: DialogState = rememberDialogState(),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Here the caller supplies all the content, and only the dismiss path touches the state.
    Dialog(
        onDismissRequest = {
            state.isVisible = false
            onDismissRequest()
        },
        content = content
    )
}

/**
 * rememberSaveable restores the state through DialogState.Saver when the screen is recreated. The
 * key is the constant false, so it never forces a reset, and a fresh state starts hidden.
 */
@Composable
fun rememberDialogState() = rememberSaveable(
    false,
    saver = DialogState.Saver
) {
    DialogState(false)
}
