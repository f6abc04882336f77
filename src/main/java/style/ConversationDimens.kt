package style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the messages list rows. */
object ConversationDimens {
    val avatarSize: Dp = 48.dp
    val unreadIndicatorSize: Dp = 8.dp
}
