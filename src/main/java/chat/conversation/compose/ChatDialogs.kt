/*
 * Builds a chat safety-tips UI in Compose: a dialog body and a bordered card that shows the same
 * title in a tip row. showChatDialog stacks a header row with the title and a close icon, then a
 * divider, a message and tip rows both picked by enabled, then a button. The close icon and the
 * button call the same close callback. Margins come from spacing(), which calls
 * StateAccess.resolve() on every use, and card and line sizes come from the shared
 * ChatDialogDimensions object. The card and the dialog's tips both draw through ChatTipRow, so a
 * change there alters both.
 */
package chat.conversation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.dialog.Divider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.unit.dp
import app.state4.StateAccess
import app.theme.AppTheme
import chat.theme.ChatColors
import dimens.button
import pl.ixdavia.android.lokalnie.R
import theme.iconColor
import ui.palette.ChatDimens

/** The margin steps this file reads as spacing(). */
@Composable
private fun spacing() = StateAccess.resolve()

/** The card and line sizes this file reads as dimensions(). */
private object ChatDialogDimensions {
    // These values are read from AppTheme.dimens once, when the object is first accessed, and not
    // again on each recomposition.
    val cornerRadius = AppTheme.dimens.cornerRadius
    val strokeWidth = AppTheme.dimens.borderWidth
    // With zero elevation the card is set apart by its accent border, not by a shadow.
    val cardElevation = 0.dp
}

/**
 * Returns the same object every time, so all callers share one set of sizes.
 */
private fun dimensions() = ChatDialogDimensions

/**
 * Dialog content with a title and close button, a message and a list of tips,
 * both chosen by [enabled], and a button that also closes.
 */
@Composable
fun showChatDialog(
    enabled: Boolean,
    close: () -> Unit,
) {
    // There is no top padding here because the title's own top padding supplies that gap.
    Column(
        modifier = Modifier.padding(
            start = spacing().sectionSpacing,
            end = spacing().sectionSpacing,
            bottom = spacing().sectionSpacing,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.chat_dialog_title),
                modifier = Modifier.padding(top = spacing().sectionSpacing, bottom = spacing().sectionSpacing),
                style = MaterialTheme.typography.h6,
            )
            // Takes up the leftover width so the close button sits at the end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = close) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = iconColor(MaterialTheme.colors),
                )
            }
        }
        // Uses the same stroke width as the card border, so the divider and the border match.
        Divider(
            modifier = Modifier.padding(bottom = spacing().sectionSpacing),
            thickness = dimensions().strokeWidth,
        )
        // When enabled, shows R.string.SCREEN_ID; otherwise shows the disabled message.
        Text(
            text = if (enabled) {
                stringResource(R.string.SCREEN_ID)
            } else {
                stringResource(R.string.chat_dialog_message_disabled)
            },
            style = MaterialTheme.typography.subtitle1,
        )
        // The tips array is chosen by the same flag as the message. An empty array draws no tip
        // rows, so the button follows the message directly.
        val tips = if (enabled) {
            stringArrayResource(R.array.chat_dialog_tips_enabled)
        } else {
            stringArrayResource(R.array.chat_dialog_tips_disabled)
        }
        for (tip in tips) {
            ChatTipRow(tip)
        }
        // Calls the same close callback as the header icon, with top spacing above it.
        button(
            text = stringResource(R.string.chat_dialog_button),
            modifier = Modifier.padding(top = spacing().sectionSpacing),
            onClick = close,
        )
    }
}

/**
 * Clickable bordered card.
 */
@Composable
fun ClickableChatItem(onItemClick: () -> Unit) {
    // Padding comes before clickable in the chain, so the top spacing is not part of the click
    // area.
    Card(
        modifier = Modifier
            .padding(top = spacing().itemSpacing)
            .fillMaxWidth()
            .clickable(onClick = onItemClick),
        shape = RoundedCornerShape(dimensions().cornerRadius),
        backgroundColor = ChatColors.cardBackground,
        border = BorderStroke(dimensions().strokeWidth, ChatColors.accent),
        elevation = dimensions().cardElevation,
    ) {
        ClickableChatItemContent()
    }
}

/**
 * Small row showing a tip.
 */
@Composable
fun ChatTipRow(text: String) {
    // The top itemSpacing separates consecutive tip rows from one another.
    Row(modifier = Modifier.padding(top = spacing().itemSpacing)) {
        // The icon has a fixed size and the accent tint; its end padding keeps the text off it.
        Icon(
            painter = painterResource(R.drawable.ic_chat_tip),
            contentDescription = null,
            modifier = Modifier
                .padding(end = spacing().itemSpacing)
                .align(Alignment.CenterVertically)
                .size(ChatDimens.tipIconSize),
            tint = ChatColors.accent,
        )
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.caption,
        )
    }
}

/** The card's content: the tip icon and the title of the chat's safety tips. */
@Composable
private fun ClickableChatItemContent() {
    // Reuses the dialog title string, so the card and the dialog header show the same text.
    ChatTipRow(stringResource(R.string.chat_dialog_title))
}
