/*
 * Renders one chat conversation message in Compose. MessageContent picks a layout by message kind
 * and stacks the bubble, any verification notice, a retry row for failed sends and a timestamp
 * row. The bubble path runs MessageBubble → MessageBody → TextMessage or MessageStateContent,
 * where the message state chooses between loaded images (BubbleContent, MessageImage) and
 * placeholder icons (MessageAttachments, MessageIcon). The same state, read by MessageSenderInfo,
 * supplies the notice text and its colour. Sent or received direction drives alignment, corner
 * shape, colours, the report checkbox and the read status; report selection and photo, URL and
 * retry clicks only go up through callbacks, and no function here holds state of its own.
 */
package chat.conversation.compose

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import chat.conversation.messages.ChatMessage
import chat.conversation.messages.DateFormats
import chat.conversation.messages.ImageSize
import chat.conversation.messages.MessageState
import chat.conversation.messages.ReportableMessage
import chat.conversation.messages.VerificationMessage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages.MessageType
import ui.palette.ChatDimens
import ui.palette.ColorPalette
import app.dialog.lightSurface
import app.theme.AppTheme
import app.ui.purchase.linkColor
import androidx.compose.ui.text.style.TextAlign
import ui.layout.ColorUtils
import ui.theme.spacing

/**
 * Declared on ColumnScope so the row can call align and sit on the sender's side of the parent
 * column.
 */
@Composable
fun ColumnScope.MessageTimeRow(message: ChatMessage.ConversationMessage) {
        Row(modifier = Modifier.align(message.type.alignmentFor())) {
            val timeMillis = message.timestamp
            // Messages from today show only the time, older ones the full date
            val s1: String = if (DateUtils.isToday(timeMillis)) {
                DateFormats.timeFormat.format(timeMillis)
            } else {
                DateFormats.dateFormat.format(timeMillis)
            }
            Text(
                text = s1,
                modifier = Modifier.padding(top = spacing.extraSmall),
                color = ColorUtils.secondaryTextColor(MaterialTheme.colors),
                style = MaterialTheme.typography.caption
            )
            // The read-status icon only appears on the user's own messages once they are
            // delivered; undelivered sent messages and all received ones show the time alone.
            if (message.type == MessageType.SENT && message.isDelivered) {
                ReadStatusIcon(message.isRead)
            }
        }
}

/**
 * The report checkbox comes first in the Row, so when it is shown it sits before the bubble. The
 * Surface clips the body to the direction's corner shape.
 */
@Composable
fun MessageBubble(message: ChatMessage.ConversationMessage, isReportingEnabled: Boolean, onPhotoMessageClick: (String) -> Unit, onCheckedForReportingChanges: (Boolean) -> Unit) {
        Row {
            ReportCheckbox(message, isReportingEnabled, onCheckedForReportingChanges)
            // Sent bubbles get a palette fill with a surface-coloured border; received bubbles get
            // the light surface fill and a transparent border, so the border width is still
            // applied but cannot be seen.
            val backgroundColor: Color = when (message.type) {
                MessageType.SENT -> ColorPalette.paletteColor1
                MessageType.RECEIVED -> MaterialTheme.colors.lightSurface()
            }
            val shape = message.type.cornerShapeFor()
            val borderWidth = AppTheme.dimens.borderWidth
            val borderColor: Color = when (message.type) {
                MessageType.SENT -> MaterialTheme.colors.surface
                MessageType.RECEIVED -> Color.Transparent
            }
            Surface(
                modifier = Modifier.border(borderWidth, borderColor, message.type.cornerShapeFor()),
                shape = shape,
                color = backgroundColor
            ) {
                MessageBody(message, onPhotoMessageClick)
            }
        }
}

/**
 * Callers get the report toggle keyed by the message id as a String, because the Boolean-only
 * callback from the bubble is wrapped here.
 */
@Composable
fun MessageContent(message: ChatMessage.ConversationMessage, isReportingEnabled: Boolean, onCheckedForReportingChanges: (String, Boolean) -> Unit, onPhotoMessageClick: (String) -> Unit, onOpenUrl: (String) -> Unit, onSendRetry: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.large),
            horizontalAlignment = message.type.alignmentFor()
        ) {
            // Only text and image messages get a bubble, a notice and a retry row. System messages
            // go to the two-argument MessageContent. Any other kind renders only the time row,
            // which is added for every message.
            if (message is ChatMessage.ConversationMessage.ImageMessage ||
                message is ChatMessage.ConversationMessage.TextMessage
            ) {
                MessageBubble(
                    message,
                    isReportingEnabled,
                    onPhotoMessageClick,
                    { checked ->
                        val s1 = message.id.toString()
                        onCheckedForReportingChanges(s1, checked)
                    }
                )
                // Placed under the bubble, it draws nothing while the state is DefaultState.
                MessageSenderInfo(message, onOpenUrl)

                // The retry row shows for a ReportableMessage whose sending failed.
                if (message is ReportableMessage && message.sendingError != null) {
                    SendRetryRow(message, onSendRetry)
                }
            } else if (message is ChatMessage.ConversationMessage.SystemMessage) {
                MessageContent(message, onOpenUrl)
            }
            MessageTimeRow(message)
        }
}

@Composable
fun BubbleContent(message: ChatMessage.ConversationMessage.ImageMessage, onPhotoMessageClick: (String) -> Unit) {
        // A Single shows one image at ImageSize.Single and passes its text as the fallback on load
        // errors. A Multiple shows at most the first three URLs side by side: with five URLs, only
        // urls[0..2] appear, and with none the Row is empty.
        if (message is ChatMessage.ConversationMessage.ImageMessage.Single) {
            MessageImage(
                message.imageUrl,
                message.thumbUrl,
                message.text,
                ImageSize.Single,
                onPhotoMessageClick = onPhotoMessageClick
            )
        } else if (message is ChatMessage.ConversationMessage.ImageMessage.Multiple) {
            val size = ImageSize.Multiple
            Row {
                message.urls.take(3).forEach { url ->
                    MessageImage(
                        url,
                        url,
                        null,
                        size,
                        onPhotoMessageClick = onPhotoMessageClick
                    )
                }
            }
        }
}

@Composable
fun MessageStateContent(message: ChatMessage.ConversationMessage.ImageMessage, onPhotoMessageClick: (String) -> Unit) {
        val s = message.state
        // Only the default state shows real images. Alert and warning states swap them for
        // placeholder icons, and any other state draws nothing inside the bubble.
        if (s == MessageState.DefaultState) {
            BubbleContent(message, onPhotoMessageClick)
        } else if (s is MessageState.AlertState || s is MessageState.WarningState) {
            MessageAttachments(message)
        }
}

@Composable
fun MessageAttachments(message: ChatMessage.ConversationMessage.ImageMessage) {
        // A Single sizes its placeholder from message.placeholder. A Multiple draws one
        // ImageSize.Multiple icon for every URL, with no limit on the count.
        if (message is ChatMessage.ConversationMessage.ImageMessage.Single) {
            MessageIcon(
                message.placeholder,
                message.type.cornerShapeFor()
            )
        } else if (message is ChatMessage.ConversationMessage.ImageMessage.Multiple) {
            Row(
                modifier = Modifier.padding(horizontal = spacing.extraSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                message.urls.forEach { _ ->
                    MessageIcon(ImageSize.Multiple, message.type.cornerShapeFor())
                }
            }
        }
}

@Composable
fun MessageIcon(size: ImageSize, shape: RoundedCornerShape, modifier: Modifier = Modifier) {
        val color = ColorPalette.paletteColor3
        // Width and height both come from placeholderSize, so the box is square. Its border colour
        // is reused as the icon tint.
        Box(
            modifier = modifier
                .background(ColorPalette.paletteColor2)
                .border(AppTheme.dimens.borderWidth, color, shape)
                .width(size.placeholderSize)
                .height(size.placeholderSize)
        ) {
            Icon(
                painter = painterResource(2131230938),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(ChatDimens.iconSize),
                tint = color
            )
        }
}

@Composable
fun ReadStatusIcon(isRead: Boolean) {
        // Each branch picks a resource together with its tint: read messages use the link colour,
        // unread ones the secondary text colour.
        val m: Pair<Int, Color> = if (isRead) {
            Pair(2131230947, MaterialTheme.colors.linkColor())
        } else {
            Pair(2131230948, ColorUtils.secondaryTextColor(MaterialTheme.colors))
        }
        val iconRes = m.first
        val tint = m.second
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = spacing.extraSmall)
                .height(IntrinsicSize.Max)
                .width(ChatDimens.statusIconWidth),
            colorFilter = ColorFilter.tint(tint)
        )
}

@Composable
fun ReportCheckbox(message: ChatMessage.ConversationMessage, isReportingEnabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // Only received messages can be selected for reporting
        if (message.type == MessageType.RECEIVED && isReportingEnabled) {
            // The checkbox is controlled. Its checked value comes only from the message, so a tap
            // changes it only after the caller updates the message. Message types without
            // isSelectedForReporting always show it unchecked.
            Checkbox(
                checked = if (message is ChatMessage.ConversationMessage.TextMessage) {
                    message.isSelectedForReporting
                } else if (message is ChatMessage.ConversationMessage.ImageMessage) {
                    message.isSelectedForReporting
                } else {
                    false
                },
                onCheckedChange = onCheckedChange
            )
        }
}

@Composable
fun SendRetryRow(message: ChatMessage.ConversationMessage, onSendRetry: () -> Unit) {
        val p1: Modifier = Modifier
        // The first caption is error-coloured, and its text alignment follows direction: End for
        // sent, Start for received.
        Column(horizontalAlignment = message.type.alignmentFor()) {
            val s1 = stringResource(2131952448)
            Text(
                text = s1,
                modifier = Modifier.padding(top = spacing.extraSmall).align(Alignment.End),
                color = MaterialTheme.colors.error,
                textAlign = if (message.type == MessageType.SENT) TextAlign.End else TextAlign.Start,
                style = MaterialTheme.typography.caption
            )
            val s2 = stringResource(2131952447)
            // The second caption is a link-coloured clickable text; each click calls onSendRetry
            // once.
            Text(
                text = s2,
                modifier = p1.clickable(onClick = { onSendRetry() }),
                color = MaterialTheme.colors.linkColor(),
                style = MaterialTheme.typography.caption
            )
        }
}

@Composable
fun MessageImage(imageUrl: String?, thumbUrl: String?, text: String?, size: ImageSize, horizontalPadding: Dp = spacing.small, onPhotoMessageClick: (String) -> Unit) {
        // Padding comes before size and clip, so the clipped, clickable area is exactly imageSize
        // and the padding stays outside it.
        val modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = spacing.small)
            .size(size.imageSize)
            .clip(messageCornerShape)
        val hasUrl = imageUrl != null
        // Coil loads thumbUrl for display, while a click opens imageUrl. Clicking is disabled when
        // imageUrl is null, and the null check inside the lambda lets the String be passed without
        // a cast.
        SubcomposeAsyncImage(
            model = thumbUrl,
            contentDescription = null,
            modifier = modifier.clickable(enabled = hasUrl, onClick = {
                if (imageUrl != null) {
                    onPhotoMessageClick(imageUrl)
                }
            })
        ) {
            // On a load error, a message caption replaces the picture when text is given,
            // otherwise a fallback image fills the box. Loading and success states render Coil's
            // own content.
            if (painter.state is AsyncImagePainter.State.Error) {
                if (text != null) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = spacing.large, vertical = spacing.medium),
                        style = MaterialTheme.typography.body2
                    )
                } else {
                    Image(
                        painter = painterResource(2131231034),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            } else {
                SubcomposeAsyncImageContent()
            }
        }
}

@Composable
fun TextMessage(message: ChatMessage.ConversationMessage.TextMessage) {
        val text = message.message
        // SelectionContainer lets the user select and copy the message text.
        SelectionContainer {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = spacing.large, vertical = spacing.medium),
                style = MaterialTheme.typography.body2
            )
        }
}

@Composable
fun MessageSenderInfo(message: ChatMessage.ConversationMessage, onUrlClick: (String) -> Unit) {
        val s = message.state
        // No notice is drawn in the default state. Alert and warning states carry a
        // VerificationMessage, and any other state throws IllegalStateException, so callers must
        // never pass one here.
        if (s == MessageState.DefaultState) {
            return
        }

        val u: VerificationMessage = if (s is MessageState.AlertState) {
            s.text
        } else if (s is MessageState.WarningState) {
            s.text
        } else {
            throw IllegalStateException("Wrong state $s")
        }

        Column(horizontalAlignment = message.type.alignmentFor()) {
            // Alerts are error-coloured and warnings use the secondary text colour. This second
            // when repeats the same three-way split as the one that reads the text.
            val textColor: Color = if (s is MessageState.AlertState) {
                MaterialTheme.colors.error
            } else if (s is MessageState.WarningState) {
                ColorUtils.secondaryTextColor(MaterialTheme.colors)
            } else {
                throw IllegalStateException("Wrong state $s")
            }
            Text(
                text = u.text,
                modifier = Modifier.padding(top = spacing.extraSmall).align(Alignment.End),
                color = textColor,
                textAlign = if (message.type == MessageType.SENT) TextAlign.End else TextAlign.Start,
                style = MaterialTheme.typography.caption
            )

            // The link is drawn only when both url and urlText are set; a url without link text
            // shows only the notice.
            if (u.url != null) {
                val c3 = u.urlText
                if (c3 != null) {
                    val o2: () -> Unit = { onUrlClick(u.url) }
                    Text(
                        text = c3,
                        modifier = Modifier.clickable(onClick = o2),
                        color = MaterialTheme.colors.linkColor(),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
}

@Composable
fun MessageBody(message: ChatMessage.ConversationMessage, onPhotoMessageClick: (String) -> Unit) {
        // Only text and image messages get body content; for other kinds the bubble surface stays
        // empty.
        if (message is ChatMessage.ConversationMessage.TextMessage) {
            TextMessage(message)
        } else if (message is ChatMessage.ConversationMessage.ImageMessage) {
            MessageStateContent(message, onPhotoMessageClick)
        }
}
