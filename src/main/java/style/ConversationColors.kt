package style

import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** Colours of the messages list. */
object ConversationColors {
    /** Background of a conversation whose recipient is the platform itself. */
    val platformConversationBackground: Color = ColorPalette.infoBackground
}
