/*
 * Renders the chat message-limit notice as a full-width banner row. The limit text sits on the
 * left and takes the spare width, and an OK button on the right calls the caller's dismiss
 * callback.
 */
package chat.conversation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import dimens.textButton
import app.core.result.getResourceString
import pl.ixdavia.android.lokalnie.R
import app.theme.spacing
import ui.palette.ColorPalette

/**
 * Holds no state and never hides itself, so the caller must stop calling it once
 * dismissMessageLimitInfo runs.
 */
@Composable
internal fun ShowMessageLimitDialog(dismissMessageLimitInfo: () -> Unit) {

    Row(
        modifier = Modifier
            .background(ColorPalette.limitInfoBackground, RectangleShape)
            .fillMaxWidth()
    ) {

        // weight(1f) gives the text all the width the button leaves, so a long message wraps
        // instead of pushing the button off screen.
        Text(
            text = getResourceString(R.string.chat_limit_message),
            color = Color.White,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier
                .weight(1f)
                .padding(top = spacing().small, bottom = spacing().small, start = spacing().medium)
                .align(Alignment.CenterVertically)
        )

        // Both children are centred vertically, so a wrapped multi-line message keeps the button
        // level with its middle.
        textButton(
            text = getResourceString(R.string.general_ok),
            modifier = Modifier
                .padding(spacing().medium)
                .align(Alignment.CenterVertically),
            action = dismissMessageLimitInfo
        )
    }


}
