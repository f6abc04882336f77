package app.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import components.ContentSurface
import app.ui.text.CurrencyFormatter
import app.ui.base.ChatTimeFormats
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversationRecipient
import chat.conversations.model.ChatConversationSubject
import palette.accent
import palette.brandAccent
import palette.imagePlaceholder
import palette.secondaryText
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType
import style.ConversationColors
import style.ConversationDimens
import theme.spacing
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ChatConversationItem(
    chatConversationListItem: ChatConversationListItem,
    onClick: (ChatConversationListItem) -> Unit,
    onLongClick: (ChatConversationListItem) -> Unit
) {
    val conversation = chatConversationListItem
    // The bottom padding comes before combinedClickable, so the gap between items does not react
    // to taps. animateItemPlacement is why this is a LazyItemScope extension.
    ContentSurface(
        modifier = Modifier
            .animateItem()
            .padding(bottom = spacing.small)
            .combinedClickable(
                onLongClick = { onLongClick(conversation) },
                onClick = { onClick(conversation) }
            ),
        color = if (conversation.recipient.type == ChatConversationRecipientType.ALLEGRO_LOKALNIE) {
            // Conversations with the platform as recipient get their own background; every other
            // recipient type uses the plain surface colour.
            ConversationColors.platformConversationBackground
        } else {
            MaterialTheme.colors.surface
        }
    ) {
        Row(modifier = Modifier.padding(spacing.large)) {
            ConversationAvatarImage(conversation.subject.thumbnail)
            Column {
                Row(
                    modifier = Modifier.padding(bottom = spacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ConversationRecipientLabel(conversation.recipient)
                    ConversationDateLabel(conversation.message.createdAt)
                }
                Row(
                    modifier = Modifier.padding(bottom = spacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ConversationMessageText(conversation)
                    if (conversation.read.not()) {
                        ConversationPlaceholderIcon()
                    }
                }
                Row {
                    ConversationProductInfo(conversation.subject)
                    // The price is left out entirely when priceCents is null.
                    conversation.subject.priceCents?.let { ConversationPriceText(it) }
                }
                // The caption row is shown only when caption is non-null.
                conversation.caption?.let { ConversationTitleText(it) }
            }
        }
    }
}

@Composable
fun ConversationTitleText(text: String) {
    Row(modifier = Modifier.padding(top = spacing.small)) {
        Text(
            text = text,
            color = MaterialTheme.colors.accent,
            style = MaterialTheme.typography.body2
        )
    }
}


@Composable
fun ConversationDateLabel(time: OffsetDateTime) {
    val now = OffsetDateTime.now()
    val createdAtLocal = time.toLocalDate()
    val nowDate = now.toLocalDate()
    // The shown clock time is converted to the device zone, so 23:30 at +00:00 appears as 01:30 on
    // a +02:00 device.
    val createdAtZoned: ZonedDateTime = time.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
    val dateLabel = when {
        // Today and yesterday are decided by comparing calendar dates, each taken in its own
        // value's offset rather than in the device zone.
        createdAtLocal == nowDate ->
            ChatTimeFormats.DateLabel.Today(
                ChatTimeFormats.hoursMinutesFormatter.format(createdAtZoned)
            )
        // Only the single day before counts as yesterday. Older dates, and any date after today,
        // fall through to the full date format.
        createdAtLocal == nowDate.minusDays(1) ->
            ChatTimeFormats.DateLabel.Yesterday(
                ChatTimeFormats.hoursMinutesFormatter.format(createdAtZoned)
            )
        else ->
            ChatTimeFormats.DateLabel.MoreThanTwoDays(
                ChatTimeFormats.dateFormatter.format(createdAtZoned)
            )
    }
    // Only the yesterday case needs a string resource, which receives the formatted time as its
    // argument.
    val text = when (dateLabel) {
        is ChatTimeFormats.DateLabel.Today -> dateLabel.formattedHoursAndMinutes
        is ChatTimeFormats.DateLabel.Yesterday -> stringResource(
            R.string.chat_conversation_item_yesterday,
            dateLabel.formattedHoursAndMinutes
        )
        is ChatTimeFormats.DateLabel.MoreThanTwoDays -> dateLabel.formattedDate
    }
    Text(
        text = text,
        color = MaterialTheme.colors.secondaryText,
        style = MaterialTheme.typography.caption
    )
}


/**
 * weight(1f) makes the text take the width left over, which keeps the unread dot at the row's end.
 */
@Composable
fun RowScope.ConversationMessageText(item: ChatConversationListItem) {
    val message = item.message
    // Unread messages use bold subtitle1, and read messages use body2.
    val style = if (!item.read) {
        MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
    } else {
        MaterialTheme.typography.body2
    }
    // With truncate set the text stays on one line and ends in an ellipsis. Otherwise the line
    // count is unbounded and any overflow is clipped.
    Text(
        text = message.text,
        modifier = Modifier
            .padding(end = spacing.large)
            .fillMaxWidth()
            .weight(1f),
        overflow = if (message.truncate) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (message.truncate) 1 else Int.MAX_VALUE,
        style = style
    )
}

@Composable
fun ConversationPriceText(decimal: BigDecimal) {
    Text(
        text = CurrencyFormatter.format(
            decimal,
            CurrencyFormatter.FormatStyle.WithMinorParts(LocalContext.current)
        ).toString(),
        style = MaterialTheme.typography.caption
    )
}

/**
 * weight(1f) gives the name the remaining width, so the date label stays at the right edge.
 */
@Composable
fun RowScope.ConversationRecipientLabel(recipient: ChatConversationRecipient) {
    Text(
        text = buildAnnotatedString {
            // Recipient types other than these two produce an empty label.
            when (recipient.type) {
                ChatConversationRecipientType.ALLEGRO_LOKALNIE -> {
                    withStyle(SpanStyle(color = MaterialTheme.colors.brandAccent)) {
                        append(stringResource(R.string.chat_recipient_brand_first))
                    }
                    // The separating space is outside both styled spans.
                    append(" ")
                    withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
                        append(stringResource(R.string.chat_recipient_brand_second))
                    }
                }
                ChatConversationRecipientType.USER -> {
                    withStyle(SpanStyle(color = MaterialTheme.colors.secondaryText)) {
                        append(recipient.name)
                    }
                }
                else -> {}
            }
        },
        modifier = Modifier
            .padding(end = spacing.medium)
            .fillMaxWidth()
            .weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun RowScope.ConversationProductInfo(subject: ChatConversationSubject) {
    Text(
        text = buildAnnotatedString {
            // The prefix and its trailing space are bold. It is skipped when description or prefix
            // is null, and the text is skipped on its own null. When both are null the line is
            // empty.
            subject.description?.prefix?.let {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(it)
                    append(" ")
                }
            }
            subject.description?.text?.let {
                append(it)
            }
        },
        modifier = Modifier
            .padding(end = spacing.medium)
            .fillMaxWidth()
            .weight(1f),
        color = MaterialTheme.colors.secondaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun ConversationAvatarImage(url: String?) {
    // The placeholder background shows while loading, and the fallback drawable replaces the image
    // if loading fails. clip comes before background so the placeholder is circular. Padding comes
    // before size, so the end gap is added outside avatarSize.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .padding(end = spacing.medium)
            .size(ConversationDimens.avatarSize)
            .clip(CircleShape)
            .background(MaterialTheme.colors.imagePlaceholder),
        error = painterResource(R.drawable.conversation_thumbnail_fallback),
        contentScale = ContentScale.Crop
    )
}

// Round dot marking an unread conversation.
@Composable
fun ConversationPlaceholderIcon() {
    Box(
        modifier = Modifier
            .size(ConversationDimens.unreadIndicatorSize)
            .background(MaterialTheme.colors.accent, CircleShape)
    )
}
