/*
 * Renders a system chat message as a padded card. From top to bottom it shows the title, an
 * optional markdown description, offer items, a divider with detail rows, action buttons and a
 * disclaimer. MessageContent sets out this order and hands the nested parts to MessageButtons,
 * MessageParts and PriceSummary. Every click goes to the single onOpenUrl callback, which gets a
 * markdown link, an offer pageUrl or a button url, so the caller decides how any URL opens.
 */
package chat.conversation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import coil.compose.AsyncImage
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import app.chat.model.ProductOffer
import app.dialog.MarkdownText
import app.theme.spacing
import app.ui.text.PriceFormatter
import chat.conversation.messages.ChatMessage
import dimens.OutlinedButton
import dimens.TextButton
import dimens.button
import palette.secondaryText
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton

@Composable
fun MessageContent(
    message: ChatMessage.ConversationMessage.SystemMessage,
    onOpenUrl: (String) -> Unit,
) {
    Surface(shape = messageCornerShape, color = MaterialTheme.colors.surface) {
        Column(
            modifier = Modifier
                .padding(spacing().large),
        ) {
            message.title?.let { Text(text = it, style = MaterialTheme.typography.subtitle1) }
            // isNullOrBlank skips both null and whitespace-only descriptions, so no padded block
            // with no text in it is drawn.
            if (!message.description.isNullOrBlank()) {
                MarkdownText(
                    modifier = Modifier.padding(top = spacing().s),
                    markdown = message.description,
                    style = MaterialTheme.typography.caption,
                    color = MaterialTheme.colors.secondaryText,
                    fontResource = 2131296257,
                    onLinkClick = onOpenUrl
                )
            }
            // takeIf drops empty lists, so the large spacer above the offers appears only when at
            // least one offer exists.
            message.offerItems?.takeIf { it.isNotEmpty() }?.let { offerItems ->
                Spacer(modifier = Modifier.height(spacing().large))
                offerItems.forEach {
                    // Each offer opens its own pageUrl through the shared callback.
                    OfferItem(offerItem = it, onClick = { onOpenUrl(it.pageUrl) })
                }
            }
            // The divider needs a non-empty list, but the next step passes any non-null list. An
            // empty list therefore draws neither a divider nor any rows.
            message.details?.takeIf { it.isNotEmpty() }?.let {
                Divider(modifier = Modifier.padding(vertical = spacing().large))
            }
            message.details?.let {
                MessageParts(list = it)
            }
            // Buttons come after the details and before the disclaimer; an empty list adds
            // nothing.
            MessageButtons(buttons = message.buttons, onOpenUrl = onOpenUrl)
            message.disclaimer?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = spacing().small),
                    color = MaterialTheme.colors.secondaryText,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Stacks up to three formatted prices in the fixed order initial, before, new, and skips each null
 * one. With all three null the column is empty but keeps its start padding.
 */
@Composable
fun PriceSummary(prices: ProductOffer.Prices) {
    Column(modifier = Modifier.padding(start = spacing().small)) {
        prices.initial?.let { Text(text = PriceFormatter.format(it)) }
        prices.before?.let { Text(text = PriceFormatter.format(it)) }
        prices.new?.let { Text(text = PriceFormatter.format(it)) }
    }
}

/**
 * Declared on ColumnScope so the TERTIARY case can use align. Each button is styled by its type,
 * and all of them get the same small top padding.
 */
@Composable
fun ColumnScope.MessageButtons(
    buttons: List<ChatMessage.ConversationMessage.SystemMessage.ChatSystemMessageButton>,
    onOpenUrl: (String) -> Unit
) {
    buttons.forEach {
        // Any type other than the three listed reaches the else branch, which returns from that
        // iteration only, so the button is skipped and the loop goes on.
        when (it.type) {
            MessageButton.Type.PRIMARY -> {
                button(
                    text = it.text,
                    onClick = { onOpenUrl(it.url) }, modifier = Modifier.padding(top = spacing().small)
                )
            }
            MessageButton.Type.SECONDARY -> {
                // Unlike the other two kinds, secondary buttons stretch to the full column width.
                OutlinedButton(
                    text = it.text,
                    onClick = { onOpenUrl(it.url) }, modifier = Modifier.padding(top = spacing().small).fillMaxWidth()
                )
            }
            MessageButton.Type.TERTIARY -> {
                // align is a ColumnScope modifier, so the Box wrapper centres the text button
                // horizontally in the column.
                Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    TextButton(
                        text = it.text,
                        onClick = { onOpenUrl(it.url) }, modifier = Modifier.padding(top = spacing().small)
                    )
                }
            }
            else -> return@forEach
        }
    }
}

/**
 * Draws one row per offer: a label that takes the remaining width through weight(1f), with its
 * PriceSummary at natural width on the right.
 */
@Composable
fun MessageParts(list: List<ProductOffer>) {
    list.forEach {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A label of any other type leaves the row empty, but the spacer below still follows
            // it.
            when (val details = it.label) {
                is ProductOffer.Label.NameAndValue -> {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(color = MaterialTheme.colors.secondaryText)) {
                                append(details.name)
                            }
                            // Separate label and value only when both are present
                            if (details.name.isNotEmpty() && details.value.isNotEmpty()) {
                                append(" ")
                            }
                            // For example, name "Size" and value "M" give "Size M", with the name
                            // in the secondary colour. An empty name gives just "M" with no
                            // leading space.
                            withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
                                append(details.value)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.caption
                    )
                    PriceSummary(prices = it.prices)
                }
                is ProductOffer.Label.TextAndOptionalImage -> {
                    // The inner weighted row lets the text shrink to make room for the image,
                    // while the prices keep their width.
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = details.text, modifier = Modifier.weight(1f), style = MaterialTheme.typography.caption)
                        // With a null imageUrl no image is drawn, and the text fills the inner
                        // row.
                        if (details.imageUrl != null) {
                            AsyncImage(
                                model = details.imageUrl,
                                contentDescription = null,
                                modifier = Modifier.padding(start = spacing().small)
                            )
                        }
                    }
                    PriceSummary(prices = it.prices)
                }
                else -> {}
            }
        }
        // The spacer is added after every row, the last one included.
        Spacer(modifier = Modifier.height(spacing().s))
    }
}
