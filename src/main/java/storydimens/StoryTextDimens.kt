package storydimens

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Text sizes of a story (stories3.StoryText): the compact size on screens narrower than compactMaxWidth. */
object StoryTextDimens {
    val compactMaxWidth = 360.dp
    val compactFontSize = 20.sp
    val regularFontSize = 24.sp
}

/** Room above a story's content for the close button and the progress flags. */
object StoryDimens {
    val storyPadding = 56.dp
}
