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
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton

@Composable
fun MessageContent(
    message: ChatMessage.ConversationMessage.SystemMessage,
    onOpenUrl: (String) -> Unit,
) {
    MessageBubble {
        Column(
            modifier = Modifier
                .padding(spacing().large),
        ) {
            message.title?.let { Text(text = it, style = MaterialTheme.typography.subtitle1) }
            // A null, empty or whitespace-only description is not drawn.
            if (message.description.isNotNullOrBlank()) {
                MarkdownText(
                    modifier = Modifier.padding(top = spacing().extraSmall),
                    text = message.description,
                    style = MaterialTheme.typography.caption,
                    color = MaterialTheme.colors.secondaryText,
                    resId = 2131296257,
                    onLinkClick = onOpenUrl
                )
            }
            // The top spacer is added only when there are items, so a null or empty list leaves no
            // gap.
            message.offerItems?.takeIf { it.isNotEmpty() }?.let { offerItems ->
                Spacer(modifier = Modifier.height(spacing().large))
                offerItems.forEach {
                    OfferItem(item = it, onItemClick = { onOpenUrl(it.url) })
                }
            }
            // The divider appears only when there is at least one detail. An empty list passed
            // below draws nothing.
            message.details?.takeIf { it.isNotEmpty() }?.let {
                Divider(modifier = Modifier.padding(vertical = spacing().large))
            }
            message.details?.let {
                MessageParts(list = it)
            }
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

@Composable
fun PriceSummary(prices: ProductOffer.PriceInfo) {
    Column(modifier = Modifier.padding(start = spacing().small)) {
        // Each line is skipped when its value is null, so the column can be empty. Unit price uses
        // Plain mode, unlike the other two.
        prices.price?.let { Text(text = priceFormat(PriceFormatter.format(it))) }
        prices.originalPrice?.let { Text(text = priceFormat(PriceFormatter.format(it))) }
        prices.unitPrice?.let { Text(text = priceFormat(PriceFormatter.formatAs(it, PriceFormatter.Mode.Plain))) }
    }
}

/**
 * Must be called inside a Column, because TERTIARY buttons use ColumnScope.align to centre
 * themselves.
 */
@Composable
fun ColumnScope.MessageButtons(
    buttons: List<ChatMessage.ConversationMessage.SystemMessage.SystemMessageButton>,
    onOpenUrl: (String) -> Unit
) {
    buttons.forEach {
        // Button types other than the three listed are skipped and the loop moves on to the next
        // button.
        when (it.type) {
            MessageButton.Type.PRIMARY -> {
                Button(
                    text = it.text,
                    onClick = { onOpenUrl(it.url) }, modifier = Modifier.padding(top = spacing().small)
                )
            }
            MessageButton.Type.SECONDARY -> {
                // Only SECONDARY buttons stretch to the full width. PRIMARY and TERTIARY keep
                // their own width.
                OutlinedButton(
                    text = it.text,
                    onClick = { onOpenUrl(it.url) }, modifier = Modifier.padding(top = spacing().small).fillMaxWidth()
                )
            }
            MessageButton.Type.TERTIARY -> {
                // The Box carries the centring, so the button's own modifier only has to add the
                // top padding.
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

@Composable
fun MessageParts(list: List<ProductOffer>) {
    list.forEach {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Details of any other kind still produce an empty Row and the spacer below.
            when (val details = it.details) {
                is ProductOffer.Details.Text -> {
                    // weight(1f) makes the text take the space left over, which pushes
                    // PriceSummary to the end of the row at its natural width.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(color = MaterialTheme.colors.secondaryText)) {
                                append(details.label)
                            }
                            // Separate label and value only when both are present
                            if (details.label.isNotEmpty() && details.value.isNotEmpty()) {
                                append(" ")
                            }
                            withStyle(SpanStyle(color = MaterialTheme.colors.d())) {
                                append(details.value)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.caption
                    )
                    PriceSummary(prices = it.prices)
                }
                is ProductOffer.Details.Parts -> {
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = details.label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.caption)
                        if (details.icon != null) {
                            AsyncImage(
                                model = details.icon,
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
        // A spacer follows every item, the last one included.
        Spacer(modifier = Modifier.height(spacing().extraSmall))
    }
}
