/*
 * Draws a marketing chat message inside a dialog frame, with an optional call-to-action button.
 * renderMarketingMessage stacks an optional cropped image, scrollable markdown text and the button
 * in one column. renderButton chooses the button style from the button's type. Both link taps in
 * the markdown and button presses pass a URL string to the same onUrlClick callback supplied by
 * the caller.
 */
package chat.conversation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dialog.CustomDialog
import app.dialog.MarkdownText
import chat.conversation.messages.ChatMessage
import coil.compose.AsyncImage
import dimens.button
import dimens.outlinedButton
import dimens.textButton
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton
import app.state4.StateAccess

/**
 * This must be called in a ColumnScope, because the outer Box takes weight(1f) and so fills the
 * column's leftover height instead of sizing to its content.
 */
@Composable
fun ColumnScope.renderMarketingMessage(
    marketingMessageItem: ChatMessage.MarketingMessage,
    onUrlClick: (String) -> Unit,
) {
    Box(
        modifier = Modifier.weight(1f)
    ) {
        CustomDialog {
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .fillMaxWidth()
                    .padding(StateAccess.resolve().spacing)
            ) {
                // The image is drawn only when imageUrl is neither null nor empty. Otherwise the
                // markdown sits first in the column, and the image's bottom gap is dropped with
                // it.
                if (marketingMessageItem.imageUrl.isNullOrEmpty().not()) {
                    AsyncImage(
                        model = marketingMessageItem.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .height(128.dp)
                            .padding(bottom = StateAccess.resolve().spacing)
                            .fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }
                Box(
                    modifier = Modifier
                ) {
                    // verticalScroll lets markdown taller than the space it is given scroll rather
                    // than be clipped.
                    MarkdownText(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        markdown = marketingMessageItem.text,
                        style = MaterialTheme.typography.body2,
                        onLinkClick = onUrlClick
                    )
                }
                // No button is drawn when button is null. When one is present, the top padding
                // separates it from the text.
                marketingMessageItem.button?.let {
                    renderButton(
                        modifier = Modifier.padding(top = StateAccess.resolve().spacing),
                        messageButton = it,
                        onUrlClick = onUrlClick
                    )
                }
            }
        }
    }
}

@Composable
fun renderButton(
    modifier: Modifier,
    messageButton: MessageButton,
    onUrlClick: (String) -> Unit,
) {
    // Each of the three types has its own branch. Only SECONDARY adds fillMaxWidth, while PRIMARY
    // and TERTIARY use the caller's modifier unchanged.
    when (messageButton.type) {
        MessageButton.Type.PRIMARY -> button(
            modifier = modifier,
            text = messageButton.text,
            onClick = {
                onUrlClick(messageButton.url)
            }
        )

        MessageButton.Type.SECONDARY -> outlinedButton(
            modifier = modifier.fillMaxWidth(),
            text = messageButton.text,
            onClick = {
                onUrlClick(messageButton.url)
            }
        )

        // textButton takes its click handler as action rather than onClick, and like the other
        // branches it sends messageButton.url.
        MessageButton.Type.TERTIARY -> textButton(
            modifier = modifier,
            text = messageButton.text,
            action = {
                onUrlClick(messageButton.url)
            }
        )
    }
}
