/*
 * Builds the chat input bar: a full-width, rectangle-shaped CustomDialog holding a row with an
 * image button, a multi-line text field and a send button that animates in. ChatInput passes the
 * row's RowScope down so that ChatTextField can weight the field and animate the button within
 * that row. The typed text lives in state remembered by ChatTextField and is shared with
 * AnimatedSendContent, whose click sends the text and clears it.
 */
package chat.conversation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog.CustomDialog
import app.state4.StateAccess
import androidx.compose.material.TextField

@Composable
fun ChatInput(
    enabled: Boolean,
    inputEnabled: Boolean,
    onSendMessage: (String) -> Unit,
    onAddImageClick: () -> Unit
) {
    CustomDialog(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape
    ) {
        Row(
            modifier = Modifier.padding(StateAccess.resolve().spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageButton(enabled, onAddImageClick)
            // The scope is passed explicitly because ChatTextField is not a RowScope extension,
            // yet it needs one for weight and AnimatedVisibility.
            ChatTextField(this, enabled, inputEnabled, onSendMessage)
        }
    }
}

@Composable
fun ImageButton(enabled: Boolean, onAddImageClick: () -> Unit) {
    IconButton(
        onClick = { onAddImageClick() },
        enabled = enabled
    ) {
        ToolbarIconContent(enabled)
    }
}

@Composable
fun ChatTextField(
    rowScope: RowScope,
    enabled: Boolean,
    inputEnabled: Boolean,
    onSendMessage: (String) -> Unit
) {
    // Remembered without keys, so the text survives recomposition but is lost once ChatTextField
    // leaves the composition.
    val text = remember {
        mutableStateOf(TextFieldValue())
    }
    TextField(
        modifier = with(rowScope) { Modifier.weight(1f) }.padding(
            start = StateAccess.resolve().spacing,
            end = StateAccess.resolve().spacing
        ),
        value = text.value,
        onValueChange = { text.value = it },
        enabled = enabled,
        singleLine = false,
        maxLines = 5,
        placeholder = { StatusTextContent(enabled) },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
    )
    // The send button shows once text is entered, or whenever inputEnabled is set
    rowScope.AnimatedVisibility(visible = text.value.text.isNotBlank() || inputEnabled) {
        AnimatedSendContent(onSendMessage, text)
    }
}
