package chat.conversation.messages

import androidx.compose.ui.unit.dp

/** The size a single image message draws its placeholder icon at, in place of the picture. */
object ImagePlaceholder : ImageSize(imageSize = 160.dp, placeholderSize = 160.dp)
