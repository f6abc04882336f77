package chat.conversation.messages

import androidx.compose.ui.unit.dp

/** The picture of an offer in a system message (OfferItem): a square of this side. */
object OfferThumbnail {
    val size = 56.dp
}
