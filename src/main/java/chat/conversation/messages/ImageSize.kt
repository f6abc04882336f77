package chat.conversation.messages

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes of an image in a message bubble (MessageImage) and of its placeholder icon (MessageIcon): one image fills
 * the bubble, several share it three to a row.
 */
sealed class ImageSize(val imageSize: Dp, val placeholderSize: Dp) {
    object Single : ImageSize(imageSize = 160.dp, placeholderSize = 160.dp)

    object Multiple : ImageSize(imageSize = 72.dp, placeholderSize = 72.dp)
}
